/*
 * Extension on ZenvoMexDebugViewModel that calls zenvoMexRepository.fetchSummary() and maps its
 * CreateContractResult onto view-model output: on Success or Error it logs, clears
 * isDeletingCustomerState in _viewState, then posts a one-shot Event carrying the matching
 * delete-customer-state view action.
 */
package app.payment.debug

import app.renrira.model.CreateContractResult
import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.debug.ui.ZenvoMexDebugViewModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

object DeleteCustomerStateAction {

    suspend fun ZenvoMexDebugViewModel.invoke() {
        when (zenvoMexRepository.fetchSummary()) {
            is CreateContractResult.Success -> {
                Timber.i("Deleted customer state")
                // Both branches clear the flag before emitting the action, so the screen has left
                // its deleting state when it reacts to the event.
                _viewState.update {
                    it.copy(
                        isDeletingCustomerState = false
                    )
                }
                _viewAction.value =
                    Event(ZenvoMexDebugViewModel.ViewAction.ShowDeleteCustomerStateSuccess)
            }
            is CreateContractResult.Error -> {
                Timber.e("Failed to delete customer state")
                _viewState.update {
                    it.copy(
                        isDeletingCustomerState = false
                    )
                }
                _viewAction.value =
                    Event(ZenvoMexDebugViewModel.ViewAction.ShowDeleteCustomerStateError)
            }
        }
    }
}
