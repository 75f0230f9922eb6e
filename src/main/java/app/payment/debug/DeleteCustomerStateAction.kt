package app.payment.debug

import app.renrira.model.CreateContractResult
import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.debug.ui.ZenvoMexDebugViewModel
import kotlinx.coroutines.flow.update
import ol0.a_2

object DeleteCustomerStateAction {

    /**
     * Both result branches clear isDeletingCustomerState, so the flag is reset whichever way the
     * call ends. Each branch also posts its one-shot view action wrapped in Event.
     */
    suspend fun ZenvoMexDebugViewModel.invoke() {
        when (zenvoMexRepository.fetchSummary()) {
            is CreateContractResult.Success -> {
                a_2.a.i("Deleted customer state")
                viewState.update {
                    it.copy(
                        isDeletingCustomerState = false
                    )
                }
                viewAction.value =
                    Event(ZenvoMexDebugViewModel.ViewAction.ShowDeleteCustomerStateSuccess)
            }
            is CreateContractResult.Error -> {
                a_2.a.p("Failed to delete customer state")
                viewState.update {
                    it.copy(
                        isDeletingCustomerState = false
                    )
                }
                viewAction.value =
                    Event(ZenvoMexDebugViewModel.ViewAction.ShowDeleteCustomerStateError)
            }
        }
    }
}
