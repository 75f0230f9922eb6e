/*
 * Loads the offer for the package shown in the purchase dialog and either publishes it to the view
 * model or closes the dialog. A successful result also records a purchase-view analytics event
 * with the package's discount percentage and price.
 */
package app.bottomsheet

import app.action2.Action2
import app.renrira.model.GetPackageOffer
import app.renrira.model.PackageOfferResult
import app.util.event.Event
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseResult
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel.ViewEffect
import logging.Logger

internal suspend fun PackagePurchaseViewModel.fetchPackageOffer() {
    val getPackageOfferResult =
        zenvoMexRepository.fetchPackageContract(GetPackageOffer(packageDetails.id))

    when (getPackageOfferResult) {

        is PackageOfferResult.Success -> {
            Logger.d("Got package offer: result = $getPackageOfferResult")
            packageOffer.value = getPackageOfferResult.offer
            // Tracking happens only after an offer was found, so failed loads record no purchase
            // view.
            analyticsHelper.trackEvent(
                Action2.ViewPackagePurchase(
                    Action2.ActionZenvoMexOrder.PackageType.Discount,
                    packageDetails.reductionPercentage,
                    packageDetails.price
                )
            )
        }

        is PackageOfferResult.Error -> {
            Logger.w("Failed to get package offer: error = $getPackageOfferResult")
            // Errors close the dialog with GetOfferError rather than showing a message inside it.
            events.value = Event(ViewEffect.DismissDialog(PackagePurchaseResult.GetOfferError))
        }
    }
}
