/*
 * Shows the header for an uncommitted prebooked trip through a data-bound layout and acts as a
 * sheet layout controller whose only nonzero measurement is offset. The view model feeds both the
 * binding and an event stream. A ShowHelpCenter event opens a help center page in the browser with
 * an extra search action button. Callers set the drag handle's accessibility text and click action
 * through showMessage and onOverviewSelected.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import externalapps.WebOptions
import io.jallalio.neptune.R
import app.animation.createViewBindingWithBinder
import app.animation.getColorOrFallback
import app.animation.measureHeightDefault
import app.animation.verticalMargins
import app.databinding3.TripTimelineUncommittedHeaderBinding
import javax.inject.Inject
import trip.overview.scene.SheetLayoutController
import trip.overview.scene.QuaraDexCallbacks
import app.trip.timeline.HiltUncommittedTimelineHeaderFragment

class UncommittedPrebookedTripTimelineHeaderFragment : HiltUncommittedTimelineHeaderFragment(),
    SheetLayoutController, QuaraDexCallbacks {

    @Inject
    internal lateinit var webNavigator: BrowserLauncher

    private val viewModel: TripTimelineHeaderForUncommittedPrebookedTripViewModel by viewModels()

    private val binding by createViewBindingWithBinder<TripTimelineUncommittedHeaderBinding>(
        TripTimelineUncommittedHeaderBinding::bind
    )

    /**
     * Recomputed on every read. Pending bindings are flushed first so the measurement reflects the
     * current data. For example, a container 120 px tall with 8 px top and bottom margins gives
     * 136.
     */
    override val offset: Int
        get() {
            binding.executePendingBindings()
            binding.root.measureHeightDefault()
            return binding.linearContainer.measuredHeight +
                binding.linearContainer.verticalMargins()
        }

    /**
     * maxOffset is fixed at 0 and the offset setters and reset do nothing, so sheet movement
     * leaves this header unchanged.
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
        binding.dragHandleLayout.handle.contentDescription = contentDescription
    }

    /**
     * Each call replaces the handle's previous click listener.
     */
    override fun onOverviewSelected(action: () -> Unit) {
        binding.dragHandleLayout.handle.setOnClickListener {
            action()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // The layout's LiveData expressions only update once a lifecycle owner is set. Using the
        // view lifecycle stops updates when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Every emission is passed to consume. Only ShowHelpCenter states are acted on, and any
        // other state is ignored here.
        viewModel.viewState.observe(viewLifecycleOwner) { event ->
            event.consume { state ->
                if (state is TripTimelineHeaderForUncommittedPrebookedTripViewModel.PrebookedHeaderState.ShowHelpCenter) {
                    // The search button's icon takes the theme's colorActionSecondaryDefault,
                    // resolved through getColorOrFallback.
                    val colorOnBoardingAction = requireContext().getColorOrFallback(
                        R.attr.colorActionSecondaryDefault
                    )

                    val action = WebOptions.ActionButton(
                        description = R.string.helpCenter_search_description,
                        icon = R.drawable.ic_search,
                        iconTint = colorOnBoardingAction,
                        destination = Uri.parse(getString(R.string.helpCenter_search_url))
                    )

                    // Opens the help center URL resource carried by the state and adds the search
                    // button built above.
                    webNavigator.launchFromResource(
                        state.helpCenterUrlResId,
                        WebOptions(false, false, action)
                    )
                }
            }
        }
    }
}
