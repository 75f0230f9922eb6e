/*
 * Turns address selection effects into actions on the owning fragment. The handler is itself a
 * function of Effect, so it can be passed to whatever delivers effects. Each call logs the effect,
 * then either shows the address lookup dialog under the ADDRESS_LOOKUP_DIALOG tag or submits a
 * location permission request through the fragment's permissionFragment.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.animation.showDialogIfMissing
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupDialog
import logging.Logger
import app.permission.PermissionRequest
import app.permission.PermissionType
import java.util.HashSet

internal class AddressSelectionActionHandler(
    private val addressSelectionFragment: AddressSelectionFragment,
) : (AddressSelectionViewModel.Effect) -> Unit {

    override operator fun invoke(event: AddressSelectionViewModel.Effect): Unit = with(event) {
        Logger.debug("Received action with $this")
        // This when is the result of the with block, so it must cover every Effect type, and a new
        // Effect needs a branch here.
        when (this) {
            is AddressSelectionViewModel.Effect.NavigateToAddressLookup -> {
                // Because this is a lambda, the dialog and its arguments are built only if
                // showDialogIfMissing invokes it, and the tag also serves as the dialog's request
                // key.
                val mapIntentToFragment = {
                    val fragment = AddressLookupDialog()
                    fragment.arguments = bundleOf(
                        "requestKey" to "ADDRESS_LOOKUP_DIALOG",
                        "addressLookupParams" to params,
                    )
                    fragment
                }
                addressSelectionFragment.showDialogIfMissing(
                    "ADDRESS_LOOKUP_DIALOG",
                    mapIntentToFragment
                )
            }
            is AddressSelectionViewModel.Effect.RequestLocationPermission -> submitLocationPermissionRequest()
        }
    }

    private fun submitLocationPermissionRequest() = addressSelectionFragment.permissionFragment.submitPermissionRequest(
        permissionRequest = PermissionRequest(
            permissionTypes = HashSet(listOf(PermissionType.FineLocation, PermissionType.CoarseLocation)),
            deniedMessage = PermissionRequest.DeniedMessage()
        )
    )
}
