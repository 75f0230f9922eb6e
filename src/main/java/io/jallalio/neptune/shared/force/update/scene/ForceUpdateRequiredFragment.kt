/*
 * Shows the force-update screen, filling it from the view model's state and reporting which
 * variant was shown. onCreate sets a non-light, dimmed status bar. onViewCreated adds inset
 * handling, subscribes to viewState, then marks the idling resource idle. Each Content state fills
 * the bound views, sets a click listener built from that state and sends one analytics event.
 */
package io.jallalio.neptune.shared.force.update.scene

import app.action2.Action2
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.observeWithLifecycle
import app.idling.SwitchableIdlingResource
import browser.BrowserLauncher
import dagger.hilt.android.AndroidEntryPoint
import forceupdate.ForceUpdateRequiredFragmentBase
import forceupdate.UpdateButtonClickListener
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.force.update.databinding.ForceUpdateRequiredFragmentBinding
import io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredViewModel.ViewState
import javax.inject.Inject
import logging.Logger
import ui.statusbar.applyStatusBarStyling

@AndroidEntryPoint
class ForceUpdateRequiredFragment :
    ForceUpdateRequiredFragmentBase(R.layout.force_update_required_fragment) {

    private val viewModel: ForceUpdateRequiredViewModel by viewModels()

    @Inject
    lateinit var navigator: BrowserLauncher

    private val binding: ForceUpdateRequiredFragmentBinding by createViewBindingWithBinder(
        ForceUpdateRequiredFragmentBinding::bind
    )
    @Inject
    lateinit var activityIdlingResource: SwitchableIdlingResource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling(
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorSurfaceDimmedDefault),
            lightStatusBar = false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener returns the same insets it received, so they are passed on rather than
        // consumed; keepBottomPadding = true is handed to applyPaddingInsets.
        view.setOnApplyWindowInsetsListener { v, insets ->
            v.applyPaddingInsets(insets, keepBottomPadding = true)
            insets
        }
        // Observation is bound to viewLifecycleOwner instead of the fragment, so callbacks follow
        // the view's lifetime, which the binding relies on.
        viewModel.viewState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)

        activityIdlingResource.markIdle()
    }

    private fun onViewState(viewState: ViewState) {
        // Loading is ignored, so the views keep their layout defaults until a Content state
        // arrives.
        if (viewState is ViewState.Content) {
            binding.image.setImageResource(viewState.image)
            binding.title.setText(viewState.title)
            binding.description.setText(viewState.description)
            binding.button.setText(viewState.button)
            // A new listener is set for each Content state, so a click always acts on the latest
            // state.
            binding.button.setOnClickListener(
                UpdateButtonClickListener(this, viewState)
            )

            // run makes analyticsHelper the receiver of trackEvent; this runs for every Content
            // delivered, so one event is tracked each time a state reaches the observer.
            viewModel.analyticsHelper.run {
                when (viewState) {
                    is ViewState.Content.UpdateRequired -> trackEvent(Action2.ForceUpdateRequired)
                    is ViewState.Content.NoUpdatePossible -> trackEvent(Action2.ViewNoUpdatePossible)
                    else -> Logger.log("Skip tracking for viewState=$viewState")
                }
            }
        }
    }
}
