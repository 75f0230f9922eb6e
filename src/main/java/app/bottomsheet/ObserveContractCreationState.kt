/*
 * Reacts to contract creation state updates by matching them against the payment id the view model
 * is waiting for. A matching success closes the dialog with the purchased package. A matching
 * failure or interruption clears loading and the payment methods refresh flag, then shows an
 * authorization error or an order-canceled message. Updates for other payment ids, and any other
 * state, are ignored.
 */
package app.bottomsheet

import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.client.contractcreationstate.model.ContractCreationState
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseResult
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel.ViewEffect
import logging.Logger

internal suspend fun PackagePurchaseViewModel.observeContractCreationState(state: ContractCreationState) {
    Logger.d("onContractCreationState: state = $state, paymentId = $paymentId")
    val events = events
    val packageDetails = packageDetails
    val isLoading = isLoading
    val paymentMethodsRepository = paymentMethodsRepository
    when {
        // Each matching branch clears paymentId, so once one outcome is handled, a later update
        // carrying that same non-null id no longer matches.
        state is ContractCreationState.Success && state.paymentId == paymentId -> {
            Logger.i("PackageContract created, packageType.id = ${packageDetails.id} paymentId = $paymentId")
            paymentId = null
            events.value = Event(ViewEffect.DismissDialog(PackagePurchaseResult.PackagePurchased(packageDetails)))
        }

        state is ContractCreationState.Failure && state.paymentId == paymentId -> {
            Logger.i("Package payment failed, packageType.id = ${packageDetails.id} paymentId = $paymentId")
            paymentId = null
            isLoading.value = false
            // Refreshing is switched off alongside loading so the screen is idle again before the
            // error is shown.
            paymentMethodsRepository.setRefreshing(false)
            events.value = Event(ViewEffect.ShowPaymentAuthorizationError)
        }

        state is ContractCreationState.Interruption && state.paymentId == paymentId -> {
            Logger.i("Package payment interrupted, packageType.id = ${packageDetails.id} paymentId = $paymentId")
            paymentId = null
            isLoading.value = false
            paymentMethodsRepository.setRefreshing(false)
            events.value = Event(ViewEffect.ShowOrderCanceled)
        }
    }
}
