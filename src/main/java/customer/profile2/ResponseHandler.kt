/*
 * Forwards each response consumed from the view model to the fragment's overridable
 * handleResponse.
 */
package customer.profile2

import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.model.CustomerProfile

class ResponseHandler(private val fragment: CustomerProfileFragment) :
  Function1<Response<CustomerProfile, Throwable>, Unit> {

  override fun invoke(response: Response<CustomerProfile, Throwable>) {
    fragment.handleResponse(response)
  }

}
