package app.customer2

import app.logging.Logger2
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import ui0.e_2

/**
 * Logs the mapped result at info level through its toString.
 */
object ConsentVersionsLogger : e_2<FetchCustomerConsentVersionsResult> {
    override fun accept(it: FetchCustomerConsentVersionsResult) {
        Logger2.i("FetchCustomerConsentVersionsResult = $it")
    }
}
