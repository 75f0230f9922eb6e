package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import dagger.hilt.android.AndroidEntryPoint
import externalapps.WebOptions
import io.jallalio.neptune.R
import io.jallalio.neptune.core.android.utils.extension.createViewBindingWithBinder
import io.jallalio.neptune.core.android.utils.extension.getColorOrFallback
import io.jallalio.neptune.core.android.utils.extension.measureHeightDefault
import io.jallalio.neptune.core.android.utils.extension.verticalMargins
import io.jallalio.neptune.feature.trip.flow.eta.databinding.TripTimelineHeaderForUncommittedPrebookedTripFragmentBinding
import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.BottomSheetSettledAction
import javax.inject.Inject
import trip.overview.scene.SheetLayoutController
import trip.overview.scene.QuaraDexCallbacks
import app.trip.timeline.HiltUncommittedTimelineHeaderFragment

@AndroidEntryPoint
class UncommittedPrebookedTripTimelineHeaderFragment : HiltUncommittedTimelineHeaderFragment(),
    SheetLayoutController, QuaraDexCallbacks {

    @Inject
    internal lateinit var webNavigator: BrowserLauncher

    private val viewModel: TripTimelineHeaderForUncommittedPrebookedTripViewModel by viewModels()

    private val binding by createViewBindingWithBinder<TripTimelineHeaderForUncommittedPrebookedTripFragmentBinding>(
        TripTimelineHeaderForUncommittedPrebookedTripFragmentBinding::bind
    )

    override val offset: Int
        get() {
            // Pending data-binding updates are flushed first. Otherwise the height is measured
            // against stale bound content.
            binding.executePendingBindings()
            binding.root.measureHeightDefault()
            // Offset is the header's full height including its vertical margins, e.g. 120 px
            // measured plus 8 px top and bottom gives 136.
            return binding.tripTimelineHeaderForUncommittedPrebookedTripRoot.measuredHeight +
                binding.tripTimelineHeaderForUncommittedPrebookedTripRoot.verticalMargins()
        }

    /**
     * The header reports no maximum offset and ignores the sheet's offset and reset calls.
     */
    override val maxOffset: Int
        get() = 0

    override fun setMaxOffset(offset: Float) {
        // NO-OP
    }

    override fun setMinOffset(offset: Float) {
        // NO-OP
    }

    override fun reset() {
        // NO-OP
    }

    override fun showMessage(contentDescription: String) {
        binding.dragHandle.handle.contentDescription = contentDescription
    }

    override fun onOverviewSelected(action: BottomSheetSettledAction) {
        // Each call replaces the previous listener, so only the latest action runs on tap.
        binding.dragHandle.handle.setOnClickListener {
            action()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Binding to the view lifecycle stops LiveData updates once the view is destroyed while
        // the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        // consume handles each event once, so re-observing after the view is recreated does not
        // reopen the help center. States other than ShowHelpCenter are ignored.
        viewModel.viewState.observe(viewLifecycleOwner) { event ->
            event.consume { state ->
                if (state is TripTimelineHeaderForUncommittedPrebookedTripViewModel.PrebookedHeaderState.ShowHelpCenter) {
                    val colorOnBoardingAction = requireContext().getColorOrFallback(
                        attrResId = R.attr.colorActionSecondaryDefault
                    )

                    // Adds a search button to the browser view that deep-links to the help center
                    // search URL.
                    val action = WebOptions.ActionButton(
                        title = R.string.helpCenter_search_description,
                        iconResId = R.drawable.ic_search,
                        iconColor = colorOnBoardingAction,
                        deeplink = Uri.parse(getString(R.string.helpCenter_search_url))
                    )

                    webNavigator.launchFromResource(
                        urlResId = state.helpCenterUrlResId,
                        options = WebOptions(
                            trackFinish = false,
                            finishOnSessionExpired = false,
                            shareAction = action
                        )
                    )
                }
            }
        }
    }
}
