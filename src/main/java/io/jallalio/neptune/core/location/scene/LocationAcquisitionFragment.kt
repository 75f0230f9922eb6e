/*
 * Shows location acquisition to the user. It reads UI events from the view model and turns each
 * one into either an error popup or a launch of a resolution IntentSender. It also tells the view
 * model whether the screen is visible, true from resume and false from pause.
 */
package io.jallalio.neptune.core.location.scene

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.location.ui.ErrorResolutionResultListener
import app.location.ui.HiltFragmentBase
import app.util.android.PopupHelper

/**
 * Fragment that takes care of the location acquisition.
 */
class LocationAcquisitionFragment : HiltFragmentBase() {

    /**
     * The view model is scoped to this fragment and created lazily, on the first access to .value,
     * which happens in onCreate.
     */
    internal val viewModelProvider: Lazy<LocationAcquisitionViewModel> = viewModels()
    /**
     * Registered in a property initializer because AndroidX requires registerForActivityResult to
     * be called before the fragment is created. Results are handled by
     * ErrorResolutionResultListener.
     */
    private val resolutionLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ErrorResolutionResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as lifecycle owner, so handlers run only while the fragment
        // is at least started. consume hands the wrapped event to the lambda.
        viewModelProvider.value.uiEvents.observe(this) { event ->
            event.consume { locationAcquisitionEvent ->
                when (locationAcquisitionEvent) {
                    is LocationAcquisitionViewModel.LocationAcquisitionUiEvent.ErrorMessage -> {
                        with(PopupHelper) {
                            requireActivity().showErrorPopup(
                                locationAcquisitionEvent.titleRes,
                                locationAcquisitionEvent.descriptionRes,
                            )
                        }
                    }
                    is LocationAcquisitionViewModel.LocationAcquisitionUiEvent.ResolveLocationAvailabilityError -> {
                        // Starts the IntentSender carried in the event's PendingIntent through the
                        // StartIntentSenderForResult contract registered above.
                        resolutionLauncher.launch(
                            IntentSenderRequest
                                .Builder(locationAcquisitionEvent.errorResolution.intentSender)
                                .build(),
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        // screenVisible is one of the four sources of the view model's acquisition mediator, so
        // leaving the foreground changes its combined value.
        viewModelProvider.value.screenVisible.value = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModelProvider.value.screenVisible.value = true
    }
}
