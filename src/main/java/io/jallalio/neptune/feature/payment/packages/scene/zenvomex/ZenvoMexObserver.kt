package io.jallalio.neptune.feature.payment.packages.scene.zenvomex

import adapters.findTopLevelGroup
import app.util.android.PopupHelper
import fragments.postOnView
import fragments.showDialogIfMissing
import io.jallalio.neptune.R
import app.navigation.Destination
import paymentui.PaymentPackagesRequestKeys
import app.zenvomex.fragment.RedeemCodeItemMatcher
import app.zenvomex.fragment.ScrollToRedeemCodeAction
import app.zenvomex.fragment.ServiceAreaWarningDialogFactory
import app.popup3.HidePopupSetup
import app.popup3.PopupLauncher
import app.popup3.PopupType
import app.popup3.ResourcePopupSetup
import app.redeemcode.ui.RedeemCodeItem
import v4.b_2

/**
 * Handles each ZenvoMexViewModel.Effect against the fragment. Branches that call
 * requireActivity throw IllegalStateException if the fragment is not attached.
 */
class ZenvoMexObserver(
    private val fragment: ZenvoMexFragment
) : (ZenvoMexViewModel.Effect) -> Unit {

    override fun invoke(effect: ZenvoMexViewModel.Effect) {
        when (effect) {
            is ZenvoMexViewModel.Effect.FocusRedeemCode -> fragment.postOnView(
                ScrollToRedeemCodeAction(fragment)
            )

            is ZenvoMexViewModel.Effect.FocusRedeemCodeFromDeeplink -> {
                val adapter = fragment.adapter
                // If no top-level group matches RedeemCodeItemMatcher, this effect does nothing.
                val redeemCodeItem = adapter.findTopLevelGroup(RedeemCodeItemMatcher)
                if (redeemCodeItem != null) {
                    // The cast below assumes RedeemCodeItemMatcher only matches RedeemCodeItem
                    // instances. Any other match throws ClassCastException.
                    fragment.binding.recyclerView.g0(adapter.s(redeemCodeItem))
                    (redeemCodeItem as RedeemCodeItem).requestFocus()
                }
            }
            is ZenvoMexViewModel.Effect.ShowRedeemAlreadyHasPackage -> {
                PopupLauncher.show(
                    window = fragment.requireActivity().window,
                    type = PopupType.Warning,
                    setup = ResourcePopupSetup(
                        titleId = R.string.zenvoMex_redeem_alreadyHasPackageError_title,
                        descriptionId = R.string.zenvoMex_redeem_alreadyHasPackageError_description,
                        buttonSetup = HidePopupSetup
                    )
                )
            }

            is ZenvoMexViewModel.Effect.ShowServiceAreaWarningDialog ->
                fragment.showDialogIfMissing(
                    tag = "TAG_SERVICE_AREA_WARNING_DIALOG",
                    dialogFactory = ServiceAreaWarningDialogFactory
                )

            is ZenvoMexViewModel.Effect.ShowPackagePurchaseDialog -> {
                // This tag and the ARG_REQUEST_KEY that PackagePurchaseFactory puts into the
                // dialog arguments are both PaymentPackagesRequestKeys.PURCHASE.
                fragment.showDialogIfMissing(
                    tag = PaymentPackagesRequestKeys.PURCHASE,
                    dialogFactory = PackagePurchaseFactory(
                        state = effect
                    )
                )
            }

            is ZenvoMexViewModel.Effect.ShowOrderSuccess ->
                PopupHelper.showSuccessPopup(
                    activity = fragment.requireActivity(),
                    titleId = R.string.zenvoMex_order_success_title,
                    descriptionId = R.string.zenvoMex_order_success_description,
                    actionHandler = ActionHandler(effect)
                )

            is ZenvoMexViewModel.Effect.ShowOrderAlreadyHasPackage ->
                PopupLauncher.show(
                    window = fragment.requireActivity().window,
                    type = PopupType.Warning,
                    setup = ResourcePopupSetup(
                        titleId = R.string.zenvoMex_order_alreadyHasPackageError_title,
                        descriptionId = R.string.zenvoMex_order_alreadyHasPackageError_description,
                        buttonSetup = HidePopupSetup
                    )
                )

            is ZenvoMexViewModel.Effect.ShowOrderError -> PopupHelper.showErrorPopup(
                activity = fragment.requireActivity(),
                titleId = R.string.zenvoMex_order_generalError_title,
                descriptionId = R.string.zenvoMex_order_generalError_description
            )
            is ZenvoMexViewModel.Effect.NavigateBackOnOrderSuccess ->
                b_2.a(fragment).apply {
                    // The purchase result is set on the object from b_2.a(fragment) before u() is
                    // called on it. Success carries the effect's reductionPercentage.
                    ZenvoMexFragment.setPurchaseResult(
                        this,
                        Destination.Payment.ZenvoMexStep.Success(effect.reductionPercentage)
                    )
                    u()
                }
            is ZenvoMexViewModel.Effect.NavigateBackOnAlreadyHasPackage ->
                b_2.a(fragment).apply {
                    // Same order as the success branch, but the result is AlreadyHasPackage, which
                    // carries no data from the effect.
                    ZenvoMexFragment.setPurchaseResult(
                        this,
                        Destination.Payment.ZenvoMexStep.AlreadyHasPackage
                    )
                    u()
                }

            is ZenvoMexViewModel.Effect.ShowHelp ->
                fragment.webNavigator.launchUrl(effect.url, null)
        }
    }
}
