package ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.getParcelableCompat
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionFragment
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupDialog

/**
 * Takes the address search dialog's result: an address looked up is resolved for the endpoint of
 * the current step; a dismissed or cancelled search changes nothing.
 */
internal class AddressLookupResultListener(
    private val fragment: AddressSelectionFragment,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val dialogResult = result.getParcelableCompat("result", AddressLookupDialog.DialogResult::class)
        if (dialogResult is AddressLookupDialog.DialogResult.AddressLookedUp) {
            fragment.viewModel.restartPlaceLookup(dialogResult.lookupResult)
        }
    }
}
