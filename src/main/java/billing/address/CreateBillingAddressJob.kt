package billing.address

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddressData
import io.jallalio.neptune.shared.financial.documents.billing.client.model.CreateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel.BillingAddressViewModelEvent
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel.LoadingState

import app.util.event.Event
import logging.Logger

/**
 * Sends the form fields as a new billing address and reports the result through viewModel state
 * and events.
 */
class CreateBillingAddressJob(private val viewModel: BillingAddressViewModel) {
  suspend fun run() {
    // Required fields use !!, so a null one throws NullPointerException before any request. Blank
    // or null optional fields are sent as null.
    val result = viewModel.repository.createBillingAddress(BillingAddressData(
        firstName = viewModel.firstName.value!!,
        lastName = viewModel.lastName.value!!,
        companyName = viewModel.companyName.value?.takeIf { it.isNotBlank() },
        street = viewModel.street.value!!,
        additionalInfo = viewModel.additionalInfo.value?.takeIf { it.isNotBlank() },
        postalCode = viewModel.postalCode.value!!,
        city = viewModel.city.value!!,
        vatNumber = viewModel.vatNumber.value?.takeIf { it.isNotBlank() }
    ))

    // Both branches set loadingState to Idle before emitting the event, so observers see loading
    // end first.
    when(result) {
      is CreateBillingAddressResult.Success -> {
        viewModel.loadingState.value = LoadingState.Idle
        viewModel.events.value = Event(BillingAddressViewModelEvent.NavigateBack)
      }
      is CreateBillingAddressResult.Error -> {
        Logger.log("Creating billing address failed")
        viewModel.loadingState.value = LoadingState.Idle
        // Unknown errors are shown with the same ValidationFailed event as validation errors.
        viewModel.events.value = Event(when(result) {
          is CreateBillingAddressResult.Error.MaxNumberReached -> BillingAddressViewModelEvent.ShowError.MaxNumberReached
          is CreateBillingAddressResult.Error.Validation -> BillingAddressViewModelEvent.ShowError.ValidationFailed
          is CreateBillingAddressResult.Error.Unknown -> BillingAddressViewModelEvent.ShowError.ValidationFailed
        })
      }
    }
  }
}
