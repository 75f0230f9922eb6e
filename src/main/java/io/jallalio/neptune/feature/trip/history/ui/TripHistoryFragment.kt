/*
 * Shows the trip history screen: a fragment that binds a list of past trips to a view model's
 * state and reacts to its one-off events. Setup is split across lifecycle calls: onCreate
 * registers back handling and a child dialog result listener, and onViewCreated wires binding,
 * insets, toolbar and list before observing state. Each UI state toggles the activity's dimmed
 * loader, and only a loaded state pushes new rows into the adapter.
 */
package io.jallalio.neptune.feature.trip.history.ui

import analytics.Analytics
import app.action2.Action2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.lordeto.hideAllFullScreenLoaders
import app.lordeto.setDimmedLoaderVisible
import app.navigation.NavigationButton
import io.jallalio.neptune.R
import app.tripHistory.databinding.TripHistoryBinding
import javax.inject.Inject
import logging.Logger
import navigation2.addOnBackPressedCallback
import navigation2.applyNavigationIcon
import ui.statusbar.applyStatusBarStyling
import app.ui.scroll.setToolbarElevation
import app.tripHistory.ui.TripHistoryAdapter
import app.activity.BaseFragment
import app.tripHistory.ui.TripHistoryClickListener
import app.tripHistory.ui.TripHistoryResultListener
import app.animation.applyInsets
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsetsRespectPaddings
import app.animation.observeWithLifecycle

class TripHistoryFragment : BaseFragment(R.layout.trip_history_fragment) {

    /**
     * Injected and lateinit, so it must be set before onResume reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var analyticsHelper: Analytics

    private val viewModel: TripHistoryViewModel by viewModels()
    private val binding: TripHistoryBinding by createViewBindingWithBinder(TripHistoryBinding::bind)
    /**
     * Recreated in onViewCreated, so each new view gets a fresh adapter.
     */
    private lateinit var tripHistoryAdapter: TripHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()

        // Back presses hide the activity's full-screen loaders, which the Loading state below can
        // make visible.
        requireActivity().onBackPressedDispatcher.addOnBackPressedCallback(this) {
            requireActivity().hideAllFullScreenLoaders()
        }

        // Only results that child fragments post under this exact key reach the listener.
        childFragmentManager.setFragmentResultListener("PDF_VIEWER_NOT_FOUND_DIALOG", this,
            TripHistoryResultListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from another screen, not only on first
        // display.
        analyticsHelper.trackEvent(Action2.ViewTripHistory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Tying bindings to the view lifecycle keeps them from updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        // The root keeps its bottom padding and the list keeps its top padding, so each view takes
        // the other edge's inset.
        binding.root.applyInsets { view, insets ->
            view.applyPaddingInsets(insets, keepBottomPadding = true)
        }

        binding.historyList.doOnApplyWindowInsetsRespectPaddings { view, insets, initialPaddings ->
            view.applyPaddingInsets(insets, keepTopPadding = true, initialSpacings = initialPaddings)
        }

        with(binding.toolbarBinding) {
            title.setText(R.string.tripHistory_title)
            toolbar.setToolbarElevation(true)
            toolbar.applyNavigationIcon(NavigationButton.Back)
            toolbar.setNavigationOnClickListener(TripHistoryClickListener(this@TripHistoryFragment))
        }

        tripHistoryAdapter = TripHistoryAdapter()
        binding.historyList.apply {
            adapter = tripHistoryAdapter
            // No change animation when items are updated
            itemAnimator?.changeDuration = 0
        }

        viewModel.uiState.observeWithLifecycle(viewLifecycleOwner) { state ->
            Logger.verbose("TripHistoryViewModel.ViewState changed to ${state::class}")
            // The loader is visible exactly while the state is Loading; for example, a switch to
            // Loaded passes false and hides it.
            requireActivity().setDimmedLoaderVisible(state is TripHistoryViewModel.UiState.Loading)

            // Only Loaded carries data; any other state leaves the current rows in place.
            if (state is TripHistoryViewModel.UiState.Loaded) {
                tripHistoryAdapter.submitList(state.data)
                tripHistoryAdapter.notifyDataSetChanged()
            }
        }

        // Each event is handed to a handler built around this fragment.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            event.consume(TripHistoryEventHandler(this))
        }
    }
}
