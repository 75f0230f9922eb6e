/*
 * Hosts the trip request Compose screen and opens the dialogs and popups it asks for through four
 * callbacks. The children-consent and wheelchair-guidance dialogs are shown under fixed tags.
 * Their results come back through child fragment manager listeners that are registered in onCreate
 * and forward to the view model. The service-hours popup gets standard popup arguments plus extras
 * taken from the view action.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.animation.showDialogIfMissing
import app.animation.toBundle
import app.childrenconsent.ChildrenConsentDialog
import app.config.flags.DesignFlags
import app.popup3.EmoPopupFragment
import app.util.android.PopupHelper.showErrorPopup
import app.servicehours.NotWithinServiceHoursFragment
import app.trip.HiltTripRequestFragment
import androidx.core.os.bundleOf
import io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceDialog
import browser.BrowserLauncher
import compose.fragment.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import io.jallalio.neptune.R
import javax.inject.Inject

/**
 * Serves both as the dialog tag and as the fragment result key listened for in onCreate.
 */
private const val CHILDREN_CONSENT_DIALOG = "CHILDREN_CONSENT_DIALOG"
private const val NOT_WITHIN_SERVICE_HOURS_POPUP = "NOT_WITHIN_SERVICE_HOURS_POPUP"
/**
 * Also passed to the dialog as its requestKey, so the dialog tag, the request key and the listener
 * key stay one value.
 */
private const val WHEELCHAIR_ACCESSIBLE_GUIDANCE_DIALOG_TAG = "WHEELCHAIR_ACCESSIBLE_GUIDANCE_DIALOG"
private const val EXTRA_SERVICE_AREA_DISPLAY_NAMES = "serviceAreaDisplayNames"
private const val EXTRA_NEXT_START_OF_SERVICE = "nextStartOfService"

@AndroidEntryPoint
class TripRequestFragment : HiltTripRequestFragment() {
    @Inject
    lateinit var browserLauncher: BrowserLauncher

    private val viewModel: TripRequestViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with this fragment as lifecycle owner, so each new instance
        // listens again before a shown dialog can return its result.
        childFragmentManager.setFragmentResultListener(CHILDREN_CONSENT_DIALOG, this) { _, result ->
            viewModel.onChildrenConsentResult(result)
        }

        childFragmentManager.setFragmentResultListener(WHEELCHAIR_ACCESSIBLE_GUIDANCE_DIALOG_TAG, this) { _, _ ->
            viewModel.onWheelchairAccessibleGuidanceDismissed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        // Each callback only opens UI, and any outcome goes back through the result listeners
        // rather than through these references.
        TripRequestScreen(
            onShowChildrenConsentDialog = ::showChildrenConsentDialog,
            onShowError = ::showError,
            onShowNotWithinServiceHoursPopup = ::showNotWithinServiceHoursPopup,
            onShowWheelchairAccessibleVehicleGuidanceDialog = ::showWheelchairAccessibleVehicleGuidanceDialog,
        )
    }

    private fun showChildrenConsentDialog() {
        showDialogIfMissing(
            tag = CHILDREN_CONSENT_DIALOG,
            createDialog = ::ChildrenConsentDialog,
        )
    }

    private fun showError(action: TripRequestViewModel.ViewAction.ShowError) {
        requireActivity().showErrorPopup(action.titleResId, action.descriptionResId) {
            // Cancelability follows showOkButton, so an error shown without an OK button is also
            // not cancelable.
            it.cancelable = action.showOkButton
        }
    }

    private fun showNotWithinServiceHoursPopup(state: TripRequestViewModel.ViewAction.ShowNotWithinServiceHoursAction) {
        showDialogIfMissing(NOT_WITHIN_SERVICE_HOURS_POPUP) {
            // The flag is read each time the popup is created, choosing the winter illustration
            // when it is true and the default otherwise.
            val isWinterTheme = viewModel.configProvider.readValue(DesignFlags.holidayThemeFlag)

            NotWithinServiceHoursFragment().apply {
                arguments = EmoPopupFragment.createArguments(
                    NOT_WITHIN_SERVICE_HOURS_POPUP,
                    when (isWinterTheme) {
                        true -> R.drawable.trip_request_not_within_service_hours_winter_illustration
                        else -> R.drawable.trip_request_not_within_service_hours_illustration
                    },
                    R.string.operatingHours_title,
                    0,
                    null,
                    R.string.operatingHours_closeButton,
                ).apply {
                    // A null list of display names still stores the key, with a null bundle as its
                    // value.
                    putBundle(EXTRA_SERVICE_AREA_DISPLAY_NAMES, state.serviceAreaDisplayNames?.toBundle())
                    putParcelable(EXTRA_NEXT_START_OF_SERVICE, state.nextStartOfService)
                }
            }
        }
    }

    private fun showWheelchairAccessibleVehicleGuidanceDialog() {
        showDialogIfMissing(
            tag = WHEELCHAIR_ACCESSIBLE_GUIDANCE_DIALOG_TAG,
        ) {
            WheelchairAccessibleVehicleGuidanceDialog().apply {
                // Passing this request key lets the dialog's result reach the listener registered
                // under the same key in onCreate.
                arguments = bundleOf("requestKey" to WHEELCHAIR_ACCESSIBLE_GUIDANCE_DIALOG_TAG)
            }
        }
    }
}
