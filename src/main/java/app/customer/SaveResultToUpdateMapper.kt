/*
 * Converts a local save result into an update result: Success carries over the saved profile, and
 * Error becomes the update Error. The when has no else branch, so a new save result subtype must
 * be handled here before this compiles. The mapper is stateless and shared through INSTANCE.
 */
package app.customer

import io.jallalio.neptune.feature.customer.model.SaveCustomerProfileResult
import io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult
import io.reactivex.rxjava3.functions.Function

internal class SaveResultToUpdateMapper private constructor() : Function<SaveCustomerProfileResult, UpdateCustomerProfileResult> {
    override fun apply(saveResult: SaveCustomerProfileResult): UpdateCustomerProfileResult {
        return when (saveResult) {
            is SaveCustomerProfileResult.Success -> UpdateCustomerProfileResult.Success(saveResult.customerProfile)
            is SaveCustomerProfileResult.Error -> UpdateCustomerProfileResult.Error
        }
    }

    companion object {
        val INSTANCE = SaveResultToUpdateMapper()
    }
}
