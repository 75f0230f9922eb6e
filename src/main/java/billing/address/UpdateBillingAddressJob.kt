package billing.address

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.client.model.UpdateBillingAddressResult
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel.BillingAddressViewModelEvent
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel.LoadingState

import app.util.event.Event
import logging.Logger

/**
 * Like CreateBillingAddressJob, but edits the given existing address instead.
 */
class UpdateBillingAddressJob(
  private val viewModel: BillingAddressViewModel,
  private val address: BillingAddress,
) {
  suspend fun run() {
    // copy keeps every other property of address and replaces only the form fields. A null
    // required field throws here.
    val result = viewModel.repository.updateBillingAddress(address.copy(
      firstName = viewModel.firstName.value!!,
      lastName = viewModel.lastName.value!!,
      companyName = viewModel.companyName.value?.takeIf { it.isNotBlank() },
      street = viewModel.street.value!!,
      additionalInfo = viewModel.additionalInfo.value?.takeIf { it.isNotBlank() },
      postalCode = viewModel.postalCode.value!!,
      city = viewModel.city.value!!,
      vatNumber = viewModel.vatNumber.value?.takeIf { it.isNotBlank() },
    ))

    // loadingState goes back to Idle before the event in both branches.
    when(result) {
      is UpdateBillingAddressResult.Success -> {
        viewModel.loadingState.value = LoadingState.Idle
        viewModel.events.value = Event(BillingAddressViewModelEvent.NavigateBack)
      }
      is UpdateBillingAddressResult.Error -> {
        Logger.log("Updating billing address failed")
        viewModel.loadingState.value = LoadingState.Idle
        // Unknown errors share the ValidationFailed event with validation errors.
        viewModel.events.value = Event(when(result) {
          is UpdateBillingAddressResult.Error.Validation -> BillingAddressViewModelEvent.ShowError.ValidationFailed
          is UpdateBillingAddressResult.Error.Unknown -> BillingAddressViewModelEvent.ShowError.ValidationFailed
        })
      }
    }
  }
}
