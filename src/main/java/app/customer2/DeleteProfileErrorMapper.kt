/*
 * Turns any Throwable into a DeleteCustomerProfileResult through its from factory, as an RxJava
 * Function suited to onErrorReturn.
 */
package app.customer2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult

internal class DeleteProfileErrorMapper : Function<Throwable, DeleteCustomerProfileResult> {
    override fun apply(throwable: Throwable): DeleteCustomerProfileResult {
        return DeleteCustomerProfileResult.from(throwable)
    }
}
