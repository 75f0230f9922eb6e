/*
 * A fragment that checks Google Play services availability. It reacts to the view model's state
 * and actions by showing an error popup or the Play services resolution dialog. It closes that
 * dialog when the status turns Available or the view is destroyed. Each onResume asks the
 * repository to refresh, so the status is checked again after the user returns from a resolution
 * flow.
 */
package io.jallalio.neptune.core.google.play.services.helper.scene

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import javax.inject.Inject
import app.animation.collectFlowWithLifecycle
import app.animation.collectWithLifecycle
import logging.Logger
import com.google.android.gms.common.GoogleApiAvailability
import app.popup3.show
import app.popup3.PopupType
import app.popup3.ResetPopupSetup
import app.popup3.TextPopupSetup

class GooglePlayServicesAvailabilityFragment : BaseFragment() {

    /**
     * This dialog is created by [googleApiAvailability].
     * That's why we have to dismiss it manually when availability status changes.
     */
    private var dialog: Dialog? = null

    @Inject
    internal lateinit var googleApiAvailability: GoogleApiAvailability
    private val viewModel by viewModels<GooglePlayServicesAvailabilityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.viewState.collectFlowWithLifecycle(this) { viewState ->
            when (viewState) {
                is GooglePlayServicesAvailabilityViewModel.ViewState.Available -> {
                    // Once services are available, any open resolution dialog is closed.
                    dialog?.dismiss()
                }
                else -> {
                    // Initial and Unavailable are only logged; they change nothing on screen.
                    Logger.log("$viewState not handled explicitly")
                }
            }
        }
        viewModel.viewAction.collectWithLifecycle(this) { viewAction ->
            when (viewAction) {
                is GooglePlayServicesAvailabilityViewModel.ViewAction.ShowError -> {
                    requireActivity().window.show(
                        PopupType.Error,
                        TextPopupSetup("", viewAction.errorMessage, ResetPopupSetup),
                    )
                }
                is GooglePlayServicesAvailabilityViewModel.ViewAction.ResolveError -> {
                    // Dismiss first so that a second ResolveError does not leave the earlier
                    // dialog on screen with no reference left to close it.
                    dialog?.dismiss()
                    // getErrorDialog can return null for a status that has no resolution dialog,
                    // in which case nothing is shown.
                    dialog = googleApiAvailability.getErrorDialog(
                        requireActivity(),
                        viewAction.statusCode,
                        REQUEST_CODE,
                        null,
                    )
                    dialog?.show()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so that the dialog does not outlive the window it is
        // attached to.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.googlePlayServicesAvailabilityRepository.refresh()
    }

    companion object {
        /**
         * Passed to getErrorDialog as the request code for the activity result of the resolution
         * flow.
         */
        private const val REQUEST_CODE = 1
    }
}
