/*
 * Logs each confirmed terms-and-conditions result at info level, as a success side effect in an
 * RxJava chain.
 */
package app.customer2

import logging.Logger
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import io.reactivex.rxjava3.functions.Consumer

object ConfirmTermsAndConditionsLogger : Consumer<ConfirmTermsAndConditionsResult> {
    override fun accept(it: ConfirmTermsAndConditionsResult) {
        Logger.i("ConfirmTermsAndConditionsResult = $it")
    }
}
