package app.customer2

import app.logging.Logger2
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import ui0.e_2

/**
 * Logs the mapped result at info level through its toString.
 */
object ConfirmTermsAndConditionsLogger : e_2<ConfirmTermsAndConditionsResult> {
    override fun accept(it: ConfirmTermsAndConditionsResult) {
        Logger2.i("ConfirmTermsAndConditionsResult = $it")
    }
}
