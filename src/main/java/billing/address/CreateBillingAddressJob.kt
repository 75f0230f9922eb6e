/*
 * Reads the billing address form fields from the view model, sends them to the repository as a new
 * address, and reports the outcome back through the view model's state and one-shot events. run
 * suspends on the repository call, so it has to be launched from a coroutine. It reads the view
 * model's form fields and writes its state and events.
 */
package billing.address

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddressData
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel.BillingAddressViewModelEvent
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel.ViewState

import app.util.event.Event
import logging.Logger

class CreateBillingAddressJob(private val viewModel: BillingAddressViewModel) {
  suspend fun run() {
    // First name, last name, street, postal code and city are force-unwrapped and throw if still
    // null. Blank optional fields, such as a company name of "  ", are sent as null. The VAT
    // number field is stored in note.
    val result = viewModel.repository.createBillingAddress(BillingAddressData(
        firstName = viewModel.firstName.get()!!,
        lastName = viewModel.lastName.get()!!,
        companyName = viewModel.companyName.get()?.takeIf { it.isNotBlank() },
        address1 = viewModel.street.get()!!,
        address2 = viewModel.additionalInfo.get()?.takeIf { it.isNotBlank() },
        postalCode = viewModel.postalCode.get()!!,
        city = viewModel.city.get()!!,
        note = viewModel.vatNumber.get()?.takeIf { it.isNotBlank() }
    ))

    // Both branches set state to Idle before emitting the event, so observers see loading
    // end first.
    when(result) {
      is CreateBillingAddressResult.Success -> {
        viewModel.state.value = ViewState.Idle
        viewModel.events.value = Event(BillingAddressViewModelEvent.SaveSuccess)
      }
      is CreateBillingAddressResult.Error -> {
        // This is logged once for every error kind before the event is chosen. Only
        // MaxNumberReached gets a distinct event.
        Logger.log("Creating billing address failed")
        viewModel.state.value = ViewState.Idle
        // Unknown errors are shown with the same SaveError event as validation errors.
        viewModel.events.value = Event(when(result) {
          is CreateBillingAddressResult.Error.MaxNumberReached -> BillingAddressViewModelEvent.Error.MaximumLimitReached
          is CreateBillingAddressResult.Error.Validation -> BillingAddressViewModelEvent.Error.SaveError
          is CreateBillingAddressResult.Error.Unknown -> BillingAddressViewModelEvent.Error.SaveError
        })
      }
    }
  }
}
