package io.jallalio.neptune.feature.trip.history.ui

import analytics.Analytics
import app.action2.Action2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import lordeto.hideAllFullScreenLoaders
import lordeto.setDimmedLoaderVisible
import app.navigation.NavigationButton
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.history.databinding.TripHistoryFragmentBinding
import javax.inject.Inject
import logging.Logger
import navigation.addCallbackWithDefaultBackPressed
import navigation.applyNavigationIcon
import statusbar.applyStatusBarStyling
import toolbarutils.setToolbarElevation
import app.tripHistory.ui.TripHistoryAdapter
import triphistory.TripHistoryBaseFragment
import app.tripHistory.ui.TripHistoryClickListener
import app.tripHistory.ui.TripHistoryResultListener
import viewutils.applyPaddingInsets
import viewutils.doOnApplyWindowInsets
import viewutils.doOnApplyWindowInsetsRespectPaddings
import viewutils.observeWithLifecycle
import viewutils.viewBinding

class TripHistoryFragment : TripHistoryBaseFragment(R.layout.trip_history_fragment) {

    @Inject lateinit var analyticsHelper: Analytics

    private val viewModel: TripHistoryViewModel by viewModels()
    private val binding: TripHistoryFragmentBinding by viewBinding(TripHistoryFragmentBinding::bind)
    private lateinit var tripHistoryAdapter: TripHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()

        requireActivity().onBackPressedDispatcher.addCallbackWithDefaultBackPressed(this) {
            hideAllFullScreenLoaders(requireActivity())
        }

        // This key must match the key the dialog sets its result under, or the listener is never
        // called.
        childFragmentManager.setFragmentResultListener("PDF_VIEWER_NOT_FOUND_DIALOG", this,
            TripHistoryResultListener(this))
    }

    override fun onResume() {
        super.onResume()
        // The event is tracked on every resume, including returns from other screens, not only on
        // the first display.
        analyticsHelper.trackEvent(Action2.ViewTripHistory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The view lifecycle stops binding observers when the view is destroyed, even if the
        // fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it, top = true)
        }

        // Adds the bottom inset to the list's own padding so the last entries clear the system
        // bar.
        binding.entries.doOnApplyWindowInsetsRespectPaddings { insets, initialPaddings ->
            applyPaddingInsets(insets, bottom = true, initialPaddings = initialPaddings)
        }

        with(binding.toolbarBinding) {
            title.setText(R.string.tripHistory_title)
            toolbar.setToolbarElevation(true)
            toolbar.applyNavigationIcon(NavigationButton.Back)
            toolbar.setNavigationOnClickListener(TripHistoryClickListener(this@TripHistoryFragment))
        }

        tripHistoryAdapter = TripHistoryAdapter()
        binding.entries.apply {
            adapter = tripHistoryAdapter
            // No change animation when items are updated
            itemAnimator?.changeDuration = 0
        }

        viewModel.uiState.observeWithLifecycle(viewLifecycleOwner) { state ->
            Logger.verbose("TripHistoryViewModel.ViewState changed to ${state::class}")
            // The loader is shown only while the state is Loading, so every other state hides it
            // again.
            setDimmedLoaderVisible(state is TripHistoryViewModel.ViewState.Loading, requireActivity())

            if (state is TripHistoryViewModel.ViewState.Loaded) {
                // Only a Loaded state replaces the list. Other states keep the items already
                // shown.
                tripHistoryAdapter.differ.submitList(state.items)
                tripHistoryAdapter.notifyDataSetChanged()
            }
        }

        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            event.consume(TripHistoryEventHandler(this))
        }
    }
}
