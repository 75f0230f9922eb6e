package app.zenvomex

import androidx.lifecycle.i0_2
import logging.Logger
import app.util.android.PopupHelper
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdFragment

/**
 * A Function1, so it can be passed wherever a (ZenvoMexStep) -> Unit callback is expected.
 */
class ZenvoMexResultHandler(
    private val savedStateHandle: i0_2,
    private val fragment: ZenvoMexAdFragment,
) : Function1<ZenvoMexStep, Unit> {
    override fun invoke(result: ZenvoMexStep) {
        savedStateHandle.e<ZenvoMexStep>("zenvoMexPurchaseResult")
        Logger.i("Payment Packages result received: result = $result")
        val viewModel = fragment.viewModel
        // Purchase and loading state are cleared for every result, before any popup is shown.
        viewModel.purchaseState.reset()
        viewModel.loadingState.set(false)
        when (result) {
            is ZenvoMexStep.Success -> PopupHelper.showSuccessPopup(
                fragment.requireActivity(),
                title = R.string.zenvoMex_order_success_title,
                description = R.string.zenvoMex_order_success_description,
            ) {
                // Fills the description's placeholder with the reduction percentage.
                descriptionParams = arrayOf(result.reductionPercentage)
            }

            is ZenvoMexStep.AlreadyHasPackage -> PopupHelper.showErrorPopup(
                fragment.requireActivity(),
                title = R.string.zenvoMex_order_alreadyHasPackageError_title,
                description = R.string.zenvoMex_order_alreadyHasPackageError_description,
            )
        }
    }
}
