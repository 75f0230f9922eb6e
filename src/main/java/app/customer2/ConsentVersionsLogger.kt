/*
 * Logs each fetched consent-versions result at info level, as a success side effect in an RxJava
 * chain.
 */
package app.customer2

import logging.Logger
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.reactivex.rxjava3.functions.Consumer

object ConsentVersionsLogger : Consumer<FetchCustomerConsentVersionsResult> {
    override fun accept(it: FetchCustomerConsentVersionsResult) {
        Logger.i("FetchCustomerConsentVersionsResult = $it")
    }
}
