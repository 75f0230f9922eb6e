/*
 * Turns any Throwable into an UpdateCustomerProfileResult through its from factory, as an RxJava
 * Function suited to onErrorReturn.
 */
package app.customer2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileResult

internal class UpdateProfileErrorMapper : Function<Throwable, UpdateCustomerProfileResult> {
    override fun apply(throwable: Throwable): UpdateCustomerProfileResult {
        return UpdateCustomerProfileResult.from(throwable)
    }
}
