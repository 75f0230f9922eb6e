/*
 * Applies the outcome of the account-deletion chain to the view model.
 */
package app.customer.privacy

import customer.profile.AccountDeletion
import app.util.event.Event
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel
import io.reactivex.rxjava3.functions.Consumer

class DeletionStateConsumer(
    private val viewModel: AccountAndPrivacyViewModel,
) : Consumer<AccountDeletion.DeletionResult> {

    override fun accept(deletionResult: AccountDeletion.DeletionResult) {
        when (deletionResult) {
            // On success the loaded state is emitted first, and then a RestartApp action wrapped
            // in an Event is posted to the actions.
            AccountDeletion.DeletionResult.Success -> {
                viewModel.emitLoadedState()
                viewModel.actions.setValue(Event(AccountAndPrivacyViewModel.ViewAction.RestartApp))
            }
            // A failed result takes the same path as a stream error, passing null because there is
            // no throwable.
            AccountDeletion.DeletionResult.Error -> viewModel.onDeleteAccountError(null)
        }
    }
}
