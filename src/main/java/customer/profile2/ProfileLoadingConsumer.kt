/*
 * Runs when the local profile load is subscribed to and ignores the given disposable. It sends the
 * view model an in-progress response tagged with the same local-load key as the result consumer.
 */
package customer.profile2

import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.scene.CustomerProfileViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

private const val LOAD_LOCAL_CUSTOMER_PROFILE = "LOAD_LOCAL_CUSTOMER_PROFILE"

class ProfileLoadingConsumer<T>(
  val viewModel: CustomerProfileViewModel
) : Consumer<Disposable> {

  override fun accept(it: Disposable) {
    val response: Response<CustomerProfile, Throwable> =
      Response.createInProgress(LOAD_LOCAL_CUSTOMER_PROFILE)
    viewModel.handleResponse(response)
  }
}
