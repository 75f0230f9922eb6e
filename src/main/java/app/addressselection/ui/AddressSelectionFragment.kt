/*
 * Hosts the address info content in a Compose view and exposes its measured height to the trip
 * sheet through SheetLayoutController. Height reports from the composable flow into screenHeight,
 * and offset reads them back. The composable's two action callbacks map to fragment methods: one
 * opens the airport directions dialog, the other navigates to email verification.
 */
package app.addressselection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.airportdirections.AirportDirectionsDialogFragment
import app.animation.showDialogIfMissing
import app.navigation.Destination
import app.navigation.scene.SceneNavigator
import compose.fragment.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import trip.overview.scene.SheetLayoutController

@AndroidEntryPoint
class AddressSelectionFragment : HiltFragmentHostBase(), SheetLayoutController {

    companion object {
        const val INDEX = 0
    }

    @javax.inject.Inject
    lateinit var obveTecNavigator: SceneNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            AddressInfoContent(
                onHeightChange = ::submitScreenHeight,
                onShowAirportDirections = ::onShowAirportDirections,
                onNavigateToVerifyEmailAddress = ::onNavigateToVerifyEmailAddress,
            )
        }
    }

    /**
     * Last height the address info content reported (0 until the first report); the trip sheet
     * reads it as this item's offset.
     */
    private var screenHeight: Int = 0

    /**
     * Stores only the latest value, and it may be called many times per layout pass, so a later
     * report replaces an earlier one.
     */
    private fun submitScreenHeight(height: Int) {
        screenHeight = height
    }

    override val offset: Int
        get() = screenHeight

    /**
     * This controller never reports a maximum offset, and the setters and reset below ignore their
     * input. The sheet can only read offset.
     */
    override val maxOffset: Int
        get() = 0

    override fun reset() = Unit

    override fun setMinOffset(offset: Float) = Unit

    override fun setMaxOffset(offset: Float) = Unit

    private fun onShowAirportDirections() {
        // The dialog is keyed by this tag string, and the factory lambda builds a new dialog
        // fragment when one is needed.
        showDialogIfMissing("AIRPORT_DIRECTIONS_DIALOGS") {
            AirportDirectionsDialogFragment()
        }
    }

    private fun onNavigateToVerifyEmailAddress() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the callback fires.
        obveTecNavigator.navigate(
            requireActivity(),
            Destination.Customer(Destination.Customer.CustomerStep.VerifyEmailAddress)
        )
    }
}
