/*
 * Wraps the zip code echoed in the server's response in
 * UpdateCustomerProfileZipCodeResult.Success, so callers see the server's stored value.
 */
package app.customer2

import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileZipCodeResult
import io.jallalio.protos.customer.http.v2.UpdateCustomerProfileZipCodeResponse
import io.reactivex.rxjava3.functions.Function

object ZipCodeResultMapper : Function<UpdateCustomerProfileZipCodeResponse, UpdateCustomerProfileZipCodeResult> {
    override fun apply(response: UpdateCustomerProfileZipCodeResponse): UpdateCustomerProfileZipCodeResult =
        UpdateCustomerProfileZipCodeResult.Success(response.zipCode)
}
