/*
 * Saves edits to an existing billing address. run copies the given address with the current form
 * values from the view model, so any properties not taken from the form keep their values. It then
 * passes the copy to the repository and turns the result into view-model state and an event.
 */
package billing.address

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel.BillingAddressViewModelEvent
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel.ViewState

import app.util.event.Event
import logging.Logger

class UpdateBillingAddressJob(
  private val viewModel: BillingAddressViewModel,
  private val address: BillingAddress,
) {
  suspend fun run() {
    // The field rules match the create job: required fields are force-unwrapped and throw if null,
    // blank optional ones become null, and the VAT number goes into note.
    val result = viewModel.repository.updateBillingAddress(address.copy(
      firstName = viewModel.firstName.get()!!,
      lastName = viewModel.lastName.get()!!,
      companyName = viewModel.companyName.get()?.takeIf { it.isNotBlank() },
      address1 = viewModel.street.get()!!,
      address2 = viewModel.additionalInfo.get()?.takeIf { it.isNotBlank() },
      postalCode = viewModel.postalCode.get()!!,
      city = viewModel.city.get()!!,
      note = viewModel.vatNumber.get()?.takeIf { it.isNotBlank() },
    ))

    // state goes back to Idle before the event in both branches.
    when(result) {
      is UpdateBillingAddressResult.Success -> {
        viewModel.state.value = ViewState.Idle
        viewModel.events.value = Event(BillingAddressViewModelEvent.SaveSuccess)
      }
      is UpdateBillingAddressResult.Error -> {
        // Unlike create, there is no maximum-limit case, so every update error ends in SaveError.
        Logger.log("Updating billing address failed")
        viewModel.state.value = ViewState.Idle
        // Unknown errors share the SaveError event with validation errors.
        viewModel.events.value = Event(when(result) {
          is UpdateBillingAddressResult.Error.Validation -> BillingAddressViewModelEvent.Error.SaveError
          is UpdateBillingAddressResult.Error.Unknown -> BillingAddressViewModelEvent.Error.SaveError
        })
      }
    }
  }
}
