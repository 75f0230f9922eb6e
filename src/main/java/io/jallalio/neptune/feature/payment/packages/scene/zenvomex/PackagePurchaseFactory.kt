package io.jallalio.neptune.feature.payment.packages.scene.zenvomex

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseDialogFragment
import paymentui.PaymentPackagesRequestKeys

class PackagePurchaseFactory(
    private val state: ZenvoMexViewModel.Effect.ShowPackagePurchaseDialog
) : () -> Fragment {
    /**
     * Builds a new dialog on each call. Values go into arguments, which Android restores when the
     * fragment is recreated.
     */
    override fun invoke(): Fragment = PackagePurchaseDialogFragment().apply {
        arguments = bundleOf(
            "ARG_REQUEST_KEY" to PaymentPackagesRequestKeys.PURCHASE,
            "ARG_PACKAGE_TYPE" to state.packageType
        )
    }
}
