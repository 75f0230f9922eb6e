/*
 * Turns each local profile-load result into a view-model call. Success is wrapped as a success
 * response tagged with the local-load key; an Error reports failure through onLoadLocalFailed with
 * no throwable. Any other result type is ignored.
 */
package customer.profile2

import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.model.LoadLocalCustomerProfileResult
import io.jallalio.neptune.feature.customer.scene.CustomerProfileViewModel
import io.reactivex.rxjava3.functions.Consumer

private const val LOAD_LOCAL_CUSTOMER_PROFILE = "LOAD_LOCAL_CUSTOMER_PROFILE"

class LocalProfileResultConsumer(
  val viewModel: CustomerProfileViewModel
) : Consumer<LoadLocalCustomerProfileResult> {

  override fun accept(result: LoadLocalCustomerProfileResult) {
    if (result is LoadLocalCustomerProfileResult.Success) {
      viewModel.handleResponse(
        Response.createSuccess(
          result.customerProfile,
          LOAD_LOCAL_CUSTOMER_PROFILE
        )
      )
    } else if (result is LoadLocalCustomerProfileResult.Error) {
      viewModel.onLoadLocalFailed(null)
    }
  }
}
