/*
 * Sets the purchase bottom sheet's peek height to the root layout's current height so the
 * collapsed sheet shows all of it; it must run after layout, when that height is known.
 */
package app.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialog
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseDialogFragment
import logging.Logger

class SetPeekHeightAction(private val fragment: PackagePurchaseDialogFragment) : () -> Unit {
    override fun invoke() = with(fragment) {
        val peekHeight = binding.rootLayout.height
        Logger.d("bottom sheet set peekHeight = $peekHeight")
        (dialog as BottomSheetDialog).behavior.peekHeight = peekHeight
    }
}
