/*
 * Turns the guidance dialog's view model actions into effects on the dialog, and is called once
 * per action. OpenMoreInformation opens a web page whose action button leads to a help-center
 * search. CloseWithConfirmed records a result on the dialog and then dismisses it.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.alderel

import android.net.Uri
import app.animation.getColorOrFallback
import externalapps.WebOptions
import io.jallalio.neptune.R

internal class WheelchairGuidanceStateObserver(
    private val fragment: WheelchairAccessibleVehicleGuidanceDialog
) : (WheelchairAccessibleVehicleGuidanceViewModel.Action) -> Unit {

    override fun invoke(action: WheelchairAccessibleVehicleGuidanceViewModel.Action) {
        when (action) {
            is WheelchairAccessibleVehicleGuidanceViewModel.Action.OpenMoreInformation -> {
                // The page URL, the search URL and the button icon tint are all read from
                // resources through the fragment's context, so this needs the fragment to be
                // attached.
                fragment.browserLauncher.launchFromResource(
                    urlRes = R.string.wheelchairAccessibleVehicleGuidance_moreInformation_link_url_android,
                    options = WebOptions(
                        false,
                        false,
                        actionButton = WebOptions.ActionButton(
                            description = R.string.helpCenter_search_description,
                            icon = R.drawable.ic_search,
                            iconTint = fragment.requireContext().getColorOrFallback(
                                R.attr.colorActionSecondaryDefault
                            ),
                            destination = Uri.parse(fragment.requireContext().getString(R.string.helpCenter_search_url))
                        )
                    )
                )
            }
            is WheelchairAccessibleVehicleGuidanceViewModel.Action.CloseWithConfirmed -> {
                // The result is stored before dismissing so that it is in place when the dialog
                // goes away; dismissAllowingStateLoss still dismisses if the state has already
                // been saved.
                fragment.result = WheelchairAccessibleVehicleGuidanceDialog.DialogResult.ConfirmButtonPressed
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
