/*
 * Hosts a Compose feedback screen in a fragment, backed by a view model scoped to that fragment.
 * The screen's navigation and submit-result events are turned into nav-controller calls and
 * activity popups here. System back is intercepted, and the choice between closing a step and
 * leaving is handed to the view model.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.quavelor.HiltNegativeQuaveLorFragment
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup
import compose.fragment.createComposeView
import io.jallalio.neptune.R
import ui.statusbar.applyStatusBarStyling

internal class NegativeQuaveLorFragment : HiltNegativeQuaveLorFragment() {

    /**
     * viewModels() scopes the model to this fragment, so state the screen reads from it outlives
     * recreation of the Compose view and configuration changes.
     */
    private val viewModel: NegativeQuaveLorViewModel by viewModels()

    /**
     * The callback stays enabled, so back never pops the fragment by default: a detail step goes
     * back to the list, the list is left.
     */
    private val backPressCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() = viewModel.dismissOtherReasons { findNavController().navigateUp() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()

        // Passing this as the lifecycle owner keeps the callback active only while the fragment is
        // started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = createComposeView { Content() }

    @Composable
    private fun Content() {
        // The steps (categories, feedback options, other reasons) and their transitions are the
        // screen's; the fragment leaves on its events.
        NegativeQuaveLorScreen(
            model = viewModel,
            onNavigateUp = { findNavController().navigateUp() },
            onNavigateBack = { findNavController().popBackStack() },
            onShowCylaLioSuccessAndNavigateBack = {
                requireActivity().showSuccessPopup(R.string.quaveLor_submitFeedback_success_title)
                findNavController().popBackStack()
            },
            onShowCylaLioError = {
                requireActivity().showErrorPopup(
                    R.string.quaveLor_submitFeedback_error_title,
                    R.string.quaveLor_submitFeedback_error_description,
                )
            },
        )
    }
}
