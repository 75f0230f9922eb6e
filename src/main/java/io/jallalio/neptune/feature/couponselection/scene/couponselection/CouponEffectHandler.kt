package io.jallalio.neptune.feature.couponselection.scene.couponselection

import app.coupon.ui2.AssignCouponItem
import couponlist.CouponItem

import io.jallalio.neptune.R

import listutil.findItem

import message.showSuccessMessage

import navigation.findNavController

import app.popup3.PopupConfig
import app.popup3.PopupType
import popup.showPopup

/**
 * Turns one-shot view effects into actions on the fragment's list, navigation and messages.
 */
internal class CouponEffectHandler(
    private val fragment: CouponSelectionFragment,
) : (CouponSelectionViewModel.ViewEffect) -> Unit {

    override fun invoke(effect: CouponSelectionViewModel.ViewEffect) {
        val adapter = fragment.adapter
        when (effect) {
            CouponSelectionViewModel.ViewEffect.FocusAssignCoupon -> {
                // If no redeem-code item is in the adapter, this effect does nothing.
                val assignCouponItem = adapter.findItem { it is AssignCouponItem } as AssignCouponItem?
                val options = assignCouponItem?.codeView
                // Taps the overlay right away once the code view exists. Otherwise it only sets
                // needsFocus on the item.
                if (options != null) {
                    options.clickTapOverlay()
                } else {
                    assignCouponItem?.needsFocus = true
                }
            }

            CouponSelectionViewModel.ViewEffect.ShowAssignSuccessAndClose -> {
                // The message is shown on the activity, not on the fragment being popped.
                fragment.findNavController().popBackStack()
                showSuccessMessage(
                    fragment.requireActivity(),
                    R.string.couponAssign_success_title,
                    R.string.couponAssign_success_description
                )
            }

            is CouponSelectionViewModel.ViewEffect.ShowAssignWarningAndScrollToCoupon -> {
                val coupon = effect.coupon
                // Items are matched by coupon equality. If no item matches, there is no scroll,
                // but the popup is still shown.
                val couponItem = adapter.findItem { (it as? CouponItem)?.coupon == coupon }
                if (couponItem != null) {
                    fragment.binding.recyclerView.smoothScrollToPosition(adapter.getAdapterPosition(couponItem))
                }
                showPopup(
                    fragment.requireActivity().window,
                    PopupType.Warning,
                    PopupConfig(
                        titleResId = 0,
                        messageResId = R.string.couponAssign_success_nonRedeemable_description,
                        onSetup = ShowWarningPopupSetup,
                    )
                )
            }

            is CouponSelectionViewModel.ViewEffect.ShowAssignSuccessAndScrollToCoupon -> {
                val coupon = effect.coupon
                // If no item matches, the success message is still shown without scrolling.
                val couponItem = adapter.findItem { (it as? CouponItem)?.coupon == coupon }
                if (couponItem != null) {
                    fragment.binding.recyclerView.smoothScrollToPosition(adapter.getAdapterPosition(couponItem))
                }
                showSuccessMessage(
                    fragment.requireActivity(),
                    R.string.couponAssign_success_title,
                    R.string.couponAssign_success_description
                )
            }
        }
    }
}
