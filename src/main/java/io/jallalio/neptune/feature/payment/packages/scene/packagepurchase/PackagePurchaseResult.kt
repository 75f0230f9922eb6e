/*
 * Parcelable sealed outcomes of the package purchase dialog: a purchase that carries its package
 * type, or one of three payload-free cases for an existing package, an offer failure or a
 * dismissal.
 */
package io.jallalio.neptune.feature.payment.packages.scene.packagepurchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.renrira.model.PackageType

@Parcelize
sealed class PackagePurchaseResult : Parcelable {
    @Parcelize
    data class PackagePurchased(val packageType: PackageType) : PackagePurchaseResult()

    @Parcelize
    data object AlreadyHasPackage : PackagePurchaseResult()

    @Parcelize
    data object GetOfferError : PackagePurchaseResult()

    @Parcelize
    data object Dismissed : PackagePurchaseResult()
}
