/*
 * Carries out the account deletion once the confirmation dialog reports its result. It takes the
 * delete use case from the fragment's view model and deletes the profile through its repository.
 * DeletionSignOutMapper then turns that result into a DeletionResult, which DeletionStateConsumer
 * handles, and stream errors go to the view model's onDeleteAccountError.
 */
package app.customer.privacy

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.runIfResumed
import customer.profile.AccountDeletion
import customer.profile.DeletionSignOutMapper
import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult
import io.reactivex.rxjava3.core.Single
import app.syreno.IllustrationDialog
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyFragment
import io.jallalio.neptune.feature.customer.scene.accountprivacy.ShowLoadingObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.money.addTo

class DeleteAccountDialogResultListener(
    private val fragment: AccountAndPrivacyFragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.runIfResumed {
        // The account is only deleted once the deletion was confirmed in the dialog
        if (IllustrationDialog.getResult(result) is IllustrationDialog.DialogResult.PositiveButtonPressed) {
            val viewModel = fragment.viewModel
            val deleteCustomerProfile = viewModel.deleteCustomerProfile
            // The repository call and the flatMap run on the io scheduler, and results are
            // delivered on the main thread, where the consumers update view model state. The
            // loading state is shown on subscription. The subscription is added to the view
            // model's disposables.
            deleteCustomerProfile.customerProfileRepository
                .deleteProfile()
                .flatMap(DeletionSignOutMapper<DeleteCustomerProfileResult, Single<AccountDeletion.DeletionResult>>(deleteCustomerProfile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingObserver(viewModel))
                .subscribe(
                    DeletionStateConsumer(viewModel),
                    viewModel::onDeleteAccountError,
                ).addTo(viewModel.disposables)
        }
    }
}
