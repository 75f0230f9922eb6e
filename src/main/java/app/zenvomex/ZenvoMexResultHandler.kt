/*
 * Handles a purchase result for the fragment. It first clears the stored result and resets the
 * view model's purchase and loading state. It then shows a success popup with the reduction
 * percentage, or an error popup when the user already has a package.
 */
package app.zenvomex

import androidx.lifecycle.SavedStateHandle
import logging.Logger
import app.util.android.PopupHelper
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdFragment

/**
 * A Function1, so it can be passed wherever a (ZenvoMexPurchaseResult) -> Unit callback is expected.
 */
class ZenvoMexResultHandler(
    private val savedStateHandle: SavedStateHandle,
    private val fragment: ZenvoMexAdFragment,
) : Function1<ZenvoMexPurchaseResult, Unit> {
    override fun invoke(result: ZenvoMexPurchaseResult) {
        // Removes the saved result under this key, so the same stored result is not delivered to
        // the handler again.
        savedStateHandle.remove<ZenvoMexPurchaseResult>("zenvoMexPurchaseResult")
        Logger.i("Payment Packages result received: result = $result")
        val viewModel = fragment.viewModel
        viewModel.purchaseState.reset()
        viewModel.loadingState.set(false)
        when (result) {
            is ZenvoMexPurchaseResult.Success -> with(PopupHelper) { fragment.requireActivity().showSuccessPopup(
                title = R.string.zenvoMex_order_success_title,
                description = R.string.zenvoMex_order_success_description,
            ) {
                // The reduction percentage fills the placeholder in the success description
                // string.
                it.descriptionParams = arrayOf(result.reductionPercentage)
            } }

            is ZenvoMexPurchaseResult.AlreadyHasPackage -> with(PopupHelper) { fragment.requireActivity().showErrorPopup(
                title = R.string.zenvoMex_order_alreadyHasPackageError_title,
                description = R.string.zenvoMex_order_alreadyHasPackageError_description,
            ) }
        }
    }
}
