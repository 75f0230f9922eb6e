/*
 * Hosts the waiting-for-commitment sheet, binds it to the view model, and sizes the slide area so
 * that the tallest slide title fits. When the view model asks for a maximum-height calculation,
 * the bottom container gets that height. The same calculation feeds offset, which adds up the
 * measured heights of the sheet's views. The drag handle's click action and content description
 * come from the sheet callbacks.
 */
package io.jallalio.neptune.feature.trip.flow.waiting.state.scene

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import trip.overview.scene.SheetLayoutController
import trip.overview.scene.QuaraDexCallbacks
import io.jallalio.neptune.R
import trip.waiting.databinding.WaitingForTripCommitmentBinding
import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentViewModel.Slide
import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentViewModel.SlideLayoutState
import kotlin.math.max
import app.trip.footer.ActionClickListener
import app.activity.BaseFragment
import app.animation.createStaticLayout
import app.animation.createViewBindingWithBinder
import app.animation.measureHeightDefault

class WaitingForTripCommitmentFragment : BaseFragment(R.layout.waiting_for_trip_commitment_fragment), SheetLayoutController, QuaraDexCallbacks {

    private val viewModel: WaitingForTripCommitmentViewModel by viewModels()

    private val binding: WaitingForTripCommitmentBinding by createViewBindingWithBinder(WaitingForTripCommitmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewModel = this@WaitingForTripCommitmentFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // Observed on the view lifecycle so the observer is removed when the view is
            // destroyed; only the maximum-height state triggers a resize.
            this@WaitingForTripCommitmentFragment.viewModel.slideLayoutState.observe(viewLifecycleOwner) { state ->
                if (state is SlideLayoutState.CalculateSlideLayoutMaximumHeight) {
                    // Flushes pending bindings and measures first, so that bound text and measured
                    // sizes are current before resizing.
                    executePendingBindings()
                    root.measureHeightDefault()
                    bottomContainer.layoutParams = bottomContainer.layoutParams.apply {
                        height = calculateSlidesHeight(state.slides)
                    }
                }
            }
        }
    }

    override fun showMessage(contentDescription: String) {
        binding.dragHandle.handle.contentDescription = contentDescription
    }

    override fun reset() = Unit

    /**
     * Computed on every read: pending bindings are flushed and the root is measured, then the
     * measured heights, the footer top margin, the slide area and the bottom spacing are added
     * together.
     */
    override val offset: Int get() = with(binding) {
        executePendingBindings()
        root.measureHeightDefault()
        spacerTop.measuredHeight +
            lottieView.measuredHeight +
            spacerBottom.measuredHeight +
            dragHandle.root.measuredHeight +
            ((footerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
            calculateSlidesHeight(this@WaitingForTripCommitmentFragment.viewModel.slides) +
            (
                @Suppress("MagicNumber")
                resources.getDimensionPixelOffset(R.dimen.general_spacingBottom)
            ) +
            actionContainer.measuredHeight +
            container.measuredHeight
    }

    override val maxOffset: Int = 0

    override fun setMinOffset(maxOffset: Float) = Unit

    override fun setMaxOffset(maxOffset: Float) = Unit

    override fun onOverviewSelected(action: () -> Unit) {
        // Wraps the action in an ActionClickListener so that a click on the handle runs it.
        binding.dragHandle.handle.setOnClickListener(ActionClickListener(action))
    }

    private fun calculateSlidesHeight(slides: List<Slide>): Int {
        val slideImageHeight = resources.getDimensionPixelOffset(R.dimen.waitingForTripCommitment_slide_image_height)

        val slideImageWidth = resources.getDimensionPixelOffset(R.dimen.waitingForTripCommitment_slide_image_width)
        // Width available for a title: screen width minus the image width, the inner spacing, the
        // end padding, the switcher end margin and both horizontal module margins.
        val maxSlideTitleWidth = requireContext().resources.displayMetrics.widthPixels - slideImageWidth -
            resources.getDimension(R.dimen.general_spacingInsideElement) -
            resources.getDimension(R.dimen.waitingForTripCommitment_slideRoot_paddingEnd) -
            resources.getDimension(R.dimen.waitingForTripCommitment_slide_title_switcher_marginEnd) -
            resources.getDimension(R.dimen.zenteVan_module_marginHorizontal) -
            resources.getDimension(R.dimen.zenteVan_module_marginHorizontal)

        // Lays out every title at that width and keeps the tallest; the result is 0 when the list
        // is empty or a layout is null.
        val maxSlideTitleHeight = slides.map { slide ->
            binding.timerView.createStaticLayout(requireContext().getString(slide.titleId), maxSlideTitleWidth.toInt())?.height ?: 0
        }.maxOrNull() ?: 0

        // The slide row is as tall as the larger of the image and the tallest title, plus top
        // padding; for example, an image of 120 and a title of 150 give 150 plus padding.
        return max(slideImageHeight, maxSlideTitleHeight) +
            resources.getDimensionPixelOffset(R.dimen.waitingForTripCommitment_slideRoot_paddingTop)
    }
}
