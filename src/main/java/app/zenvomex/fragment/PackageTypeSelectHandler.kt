/*
 * Handles the choice of a package type. It decides whether the user's location passes the
 * package's service-area check, then posts either the purchase dialog effect or the service-area
 * warning effect.
 */
package app.zenvomex.fragment

import app.location4.LocationAvailability
import app.redeemcode.ui.PackageTypeViewData
import app.util.event.Event
import io.jallalio.neptune.contract.model.isInside
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.ShowPackagePurchaseDialog
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect.ShowServiceAreaWarningDialog
import logging.Logger

internal class PackageTypeSelectHandler(
    private val model: ZenvoMexViewModel,
) : (PackageTypeViewData) -> Unit {

    /**
     * Shows service area warning dialog if needed. Otherwise, proceed to purchase dialog.
     *
     * @see ServiceAreaWarningDialogFactory
     */
    override fun invoke(viewData: PackageTypeViewData) {
        val packageType = viewData.packageType
        // Stored before any dialog is shown, because the warning's proceed path in
        // ServiceAreaResultListener reads it back from the model.
        model.packageType = packageType
        Logger.log("Selected $packageType ...")

        // Only packages limited to the restricted service area need the location check
        val isApplicable = if (packageType.serviceAreaUuids.isEmpty() || packageType.serviceAreaUuids.any { it != "f89ee35c-10ff-4d3b-959e-07d2e7637119" }) true else {
            val location = model.shouldShowServiceAreaWarning.locationAvailability.locationState.value.let {
                // Any location state other than Available gives null, which leads to the warning.
                it as? LocationAvailability.Available
            }?.location
            val restrictedServiceArea = if (location != null) {
                model.shouldShowServiceAreaWarning.serviceAreas.getServiceAreasState().value.firstOrNull { it.uuid == "f89ee35c-10ff-4d3b-959e-07d2e7637119" }
            } else null
            val isInsideserviceArea = if (location != null && restrictedServiceArea != null) {
                // Inside means within the area's topLeft/bottomRight box. A missing location, or
                // no area with that UUID, counts as outside.
                location.isInside(restrictedServiceArea.locationAttributes.topLeft, restrictedServiceArea.locationAttributes.bottomRight)
            } else false
            isInsideserviceArea
        }

        model.effects.value = (
            when (isApplicable) {
                true -> Event(ShowPackagePurchaseDialog(packageType))
                false -> Event(ShowServiceAreaWarningDialog)
            }
        )
    }
}
