/*
 * Turns any Throwable into a FetchCustomerProfileResult through its from factory, as an RxJava
 * Function suited to onErrorReturn.
 */
package app.customer2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerProfileResult

internal class FetchProfileErrorMapper : Function<Throwable, FetchCustomerProfileResult> {
    override fun apply(throwable: Throwable): FetchCustomerProfileResult {
        return FetchCustomerProfileResult.from(throwable)
    }
}
