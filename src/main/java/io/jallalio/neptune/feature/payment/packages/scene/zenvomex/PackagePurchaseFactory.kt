/*
 * Builds the package purchase dialog on demand: each call creates a new
 * PackagePurchaseDialogFragment whose arguments carry the PURCHASE request key and the package
 * type from the ShowPackagePurchaseDialog effect it was built with.
 */
package io.jallalio.neptune.feature.payment.packages.scene.zenvomex

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseDialogFragment
import paymentui.PaymentPackagesRequestKeys

internal class PackagePurchaseFactory(
    private val state: ZenvoMexViewModel.Effect.ShowPackagePurchaseDialog
) : () -> DialogFragment {
    override fun invoke(): DialogFragment = PackagePurchaseDialogFragment().apply {
        arguments = bundleOf(
            "ARG_REQUEST_KEY" to PaymentPackagesRequestKeys.PURCHASE,
            "ARG_PACKAGE_TYPE" to state.packageType
        )
    }
}
