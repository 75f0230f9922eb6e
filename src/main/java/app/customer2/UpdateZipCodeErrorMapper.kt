/*
 * Turns any Throwable into an UpdateCustomerProfileZipCodeResult through its from factory, as an
 * RxJava Function suited to onErrorReturn.
 */
package app.customer2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeResult

internal class UpdateZipCodeErrorMapper :
    Function<Throwable, UpdateCustomerProfileZipCodeResult> {
    override fun apply(throwable: Throwable): UpdateCustomerProfileZipCodeResult {
        return UpdateCustomerProfileZipCodeResult.from(throwable)
    }
}
