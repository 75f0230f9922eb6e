/*
 * Turns any thrown error into a SaveCustomerProfileResult through its from factory, so the failure
 * continues as a value.
 */
package app.customer

import io.jallalio.neptune.feature.customer.model.SaveCustomerProfileResult
import io.reactivex.rxjava3.functions.Function

class SaveErrorMapper : Function<Throwable, SaveCustomerProfileResult> {
    override fun apply(e: Throwable): SaveCustomerProfileResult = SaveCustomerProfileResult.from(e)
}
