package app.customer.privacy

import deletion.DeleteCustomerProfile
import app.util.event.Event
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel
import io.reactivex.rxjava3.functions.Consumer

class DeletionStateConsumer(
    private val viewModel: AccountAndPrivacyViewModel,
) : Consumer<DeleteCustomerProfile.DeletionResult> {

    override fun accept(deletionResult: DeleteCustomerProfile.DeletionResult) {
        when (deletionResult) {
            DeleteCustomerProfile.DeletionResult.DeletionSuccess -> {
                // The loaded state is emitted first, then the app restart is sent as a one-off
                // Event.
                viewModel.emitLoadedState()
                viewModel.actions.sendCallback(Event(AccountAndPrivacyViewModel.ViewAction.RestartApp))
            }
            // Passes null because a DeletionError result carries no throwable.
            DeleteCustomerProfile.DeletionResult.DeletionError -> viewModel.onDeleteAccountError(null)
        }
    }
}
