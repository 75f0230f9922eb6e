/*
 * Turns each one-off effect from ZenvoMexViewModel into a UI action on ZenvoMexFragment. These
 * actions are scrolling to and focusing the redeem code item, showing error or success popups on
 * the activity, or showing dialogs by tag through factories. They also cover returning a purchase
 * result to the previous destination and opening a help link. The observer keeps no state of its
 * own and reaches everything through the fragment it was given.
 */
package io.jallalio.neptune.feature.payment.packages.scene.zenvomex

import app.ui.scroll.findTopLevelGroup
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup
import app.animation.postOnView
import app.animation.showDialogIfMissing
import androidx.navigation.fragment.findNavController
import app.zenvomex.ZenvoMexPurchaseResult
import io.jallalio.neptune.R
import paymentui.PaymentPackagesRequestKeys
import app.zenvomex.fragment.RedeemCodeItemMatcher
import app.zenvomex.fragment.ScrollToRedeemCodeAction
import app.zenvomex.fragment.ServiceAreaWarningDialogFactory
import app.redeemcode.ui.RedeemCodeItem

/**
 * Handles each ZenvoMexViewModel.Effect against the fragment. Branches that call
 * requireActivity throw IllegalStateException if the fragment is not attached.
 */
internal class ZenvoMexObserver(
    private val fragment: ZenvoMexFragment
) : (ZenvoMexViewModel.Effect) -> Unit {

    /**
     * Each effect type is handled by exactly one branch, and the error popups differ only in the
     * title and description string pairs they show.
     */
    override fun invoke(effect: ZenvoMexViewModel.Effect) {
        when (effect) {
            is ZenvoMexViewModel.Effect.FocusRedeemCode -> fragment.postOnView(
                ScrollToRedeemCodeAction(fragment)
            )

            is ZenvoMexViewModel.Effect.FocusRedeemCodeFromDeeplink -> {
                // Unlike FocusRedeemCode, which posts ScrollToRedeemCodeAction to run later on the
                // view, this branch looks up the item right away in the adapter's current
                // contents.
                val adapter = fragment.adapter
                val redeemCodeItem = adapter.findTopLevelGroup(RedeemCodeItemMatcher)
                // If no top-level group matches RedeemCodeItemMatcher, the effect is dropped, with
                // no scroll and no focus.
                if (redeemCodeItem != null) {
                    // The list scrolls to the group's adapter position before the item itself is
                    // asked to take focus.
                    fragment.binding.packagesList.scrollToPosition(adapter.getAdapterPosition(redeemCodeItem))
                    (redeemCodeItem as RedeemCodeItem).requestFocus()
                }
            }
            is ZenvoMexViewModel.Effect.ShowRedeemAlreadyHasPackage -> {
                fragment.requireActivity().showErrorPopup(
                    title = R.string.zenvoMex_redeem_alreadyHasPackageError_title,
                    description = R.string.zenvoMex_redeem_alreadyHasPackageError_description,
                )
            }

            is ZenvoMexViewModel.Effect.ShowServiceAreaWarningDialog ->
                fragment.showDialogIfMissing(
                    tag = "TAG_SERVICE_AREA_WARNING_DIALOG",
                    createDialog = ServiceAreaWarningDialogFactory
                )

            is ZenvoMexViewModel.Effect.ShowPackagePurchaseDialog -> {
                // The dialog tag is the same PURCHASE key that PackagePurchaseFactory puts into
                // the dialog's arguments as its request key. The factory is handed over instead of
                // a ready dialog, so the fragment is only built when the helper calls it.
                fragment.showDialogIfMissing(
                    tag = PaymentPackagesRequestKeys.PURCHASE,
                    createDialog = PackagePurchaseFactory(
                        state = effect
                    )
                )
            }

            is ZenvoMexViewModel.Effect.ShowOrderSuccess ->
                fragment.requireActivity().showSuccessPopup(
                    title = R.string.zenvoMex_order_success_title,
                    description = R.string.zenvoMex_order_success_description,
                    onSetup = ActionHandler(effect)
                )

            is ZenvoMexViewModel.Effect.ShowOrderAlreadyHasPackage ->
                fragment.requireActivity().showErrorPopup(
                    title = R.string.zenvoMex_order_alreadyHasPackageError_title,
                    description = R.string.zenvoMex_order_alreadyHasPackageError_description,
                )

            is ZenvoMexViewModel.Effect.ShowOrderError -> fragment.requireActivity().showErrorPopup(
                title = R.string.zenvoMex_order_generalError_title,
                description = R.string.zenvoMex_order_generalError_description
            )
            is ZenvoMexViewModel.Effect.NavigateBackOnOrderSuccess ->
                fragment.findNavController().apply {
                    // The purchase result is set on the NavController from findNavController()
                    // before navigateUp() is called on it. Success carries the effect's
                    // reductionPercentage.
                    ZenvoMexFragment.setPurchaseResult(
                        this,
                        ZenvoMexPurchaseResult.Success(effect.reductionPercentage)
                    )
                    navigateUp()
                }
            is ZenvoMexViewModel.Effect.NavigateBackOnAlreadyHasPackage ->
                fragment.findNavController().apply {
                    // This mirrors the success branch, but AlreadyHasPackage carries no reduction
                    // percentage.
                    ZenvoMexFragment.setPurchaseResult(
                        this,
                        ZenvoMexPurchaseResult.AlreadyHasPackage
                    )
                    navigateUp()
                }

            is ZenvoMexViewModel.Effect.ShowHelp ->
                fragment.navigationHelper.launchFromResource(effect.url, null)
        }
    }
}
