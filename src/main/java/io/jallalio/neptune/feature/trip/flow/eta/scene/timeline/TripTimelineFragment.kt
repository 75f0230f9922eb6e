package io.jallalio.neptune.feature.trip.flow.eta.scene.timeline

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.core.content.ContextCompat
import databinding.TripTimelineFragmentBinding
import app.animation.createViewBindingWithBinder
import app.animation.measureHeightDefault
import app.animation.observeWithLifecycle
import io.jallalio.neptune.R
import kotlin.math.abs
import kotlin.math.max
import progress.prepare
import trip.overview.scene.SheetLayoutController
import trip.eta.timeline.TimelineClickListener

/**
 * Common timeline for the trip.
 */
abstract class TripTimelineFragment : Fragment(R.layout.trip_timeline_fragment),
    SheetLayoutController {

    val binding: TripTimelineFragmentBinding by createViewBindingWithBinder(TripTimelineFragmentBinding::bind)

    val viewModel: TripTimelineViewModel by viewModels()

    abstract val isPooled: Boolean

    /**
     * Width of the marker line, used as the width of the timeline.
     */
    val timelineWidth: Float get() = binding.markerLine.width.toFloat()

    /**
     * LabelMinOffset should be the biggest value text/sub text width.
     */
    val labelMinOffset: Float
        get() = max(binding.footerValueText.width, binding.footerSubText.width).toFloat()

    /**
     * Non-zero only for a non-pooled trip showing the boarding module. The root is measured on
     * every read, so the height follows the current content.
     */
    override val offset: Int
        get() = if (!isPooled && viewModel.showBoardingModule) {
            binding.executePendingBindings()
            binding.root
                .measureHeightDefault()
            binding.tripTimelineRoot.measuredHeight
        } else 0

    /**
     * This sheet has no range of its own: max offset is always 0, and the min and max setters
     * ignore their input.
     */
    override val maxOffset: Int get() = 0

    override fun setMinOffset(offset: Float) {
        // to ensure interface compliance
    }

    override fun setMaxOffset(offset: Float) {
        // to ensure interface compliance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so isDelivered already mirrors isPooled before any view observes the
        // view model.
        viewModel.isDelivered = isPooled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        if (viewModel.isStaticTimelineEnabled) {
            binding.tripTimelineRoot.setOnClickListener(TimelineClickListener(this))
        }

        binding.progressBarContainer.prepare()
        binding.progressBar.prepare()
        binding.simpleProgressBar.prepare()

        // The label container values need the marker line's laid-out width: a third and a half of
        // it, e.g. 300 px gives 100 and 150.
        binding.timeLineContainer.doOnLayout {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.timeLineContainer)
            constraintSet.constrainMinWidth(R.id.marker_dropOffWindowLabelContainer, binding.markerLine.width / 3)
            constraintSet.constrainMaxWidth(R.id.marker_dropOffWindowLabelContainer, binding.markerLine.width / 2)
            constraintSet.applyTo(binding.timeLineContainer)
        }

        binding.tripTimelineRoot.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only pooled trips get a bottom margin, half the vertical module margin.
            bottomMargin = if (isPooled) resources.getDimensionPixelOffset(R.dimen.zenteVan_module_marginVertical_half) else 0
        }

        viewModel.viewState.distinctUntilChanged().observeWithLifecycle(viewLifecycleOwner) { state ->
            binding.executePendingBindings()
            // The guideline is applied first. Labels are positioned in a second layout pass
            // because positionLabel reads their left and right after the guideline has moved.
            binding.timeLineContainer.doOnLayout {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.timeLineContainer)
                positionProgress(constraintSet, state.estimationProgressInStage, state.isAfterPickup)
                constraintSet.applyTo(binding.timeLineContainer)

                binding.timeLineContainer.doOnLayout {
                    val labelConstraintSet = ConstraintSet()
                    labelConstraintSet.clone(binding.timeLineContainer)
                    positionLabel(labelConstraintSet, binding.estimationTitle, state.isAfterPickup)
                    positionLabel(labelConstraintSet, binding.estimationTime, state.isAfterPickup)
                    labelConstraintSet.applyTo(binding.timeLineContainer)
                }

                // Must run before updateDropOffBackground, which reads the progress bar's
                // translationX. It uses timeline progress, while the guideline uses estimation
                // progress.
                positionTranslation(state.timelineProgressInStage)
                updateDropOffBackground(state)
            }
        }
    }

    override fun reset() {
        // we do nothing here
    }

    fun positionLabel(
        constraintSet: ConstraintSet,
        view: TextView,
        isAfterPickup: Boolean
    ) {
        // The bias pushes a label back inside the timeline: negative past the right edge, positive
        // past the left. E.g. width 300 and right 320 give -20. Left -15 after pickup with
        // labelMinOffset 40 gives 55.
        val labelBias = when {
            view.right > timelineWidth -> timelineWidth - view.right
            view.left < 0 -> {
                if (isAfterPickup) {
                    /**
                     * If the estimation starts after pickup then -left is the part of the label outside of the
                     * timeline which needs to be translated back, so:
                     * estimation_label_bias = -estimation_label_left_boundary + labelMinOffset
                     */
                    abs(view.left) + labelMinOffset
                } else {
                    /**
                     * Otherwise the label is translated back by the part outside of the timeline, so:
                     * estimation_label_bias = -estimation_label_left_boundary
                     */
                    abs(view.left).toFloat()
                }
            }
            // Reached only when left is at least 0, e.g. left 10 with labelMinOffset 40 gives 30.
            isAfterPickup && view.left < labelMinOffset -> {
                /**
                 * If estimation_label_left_boundary is under the minimum limit then we need to
                 * translate the label by the missing offset.
                 */
                labelMinOffset - view.left
            }
            else -> 0f
        }
        constraintSet.setTranslationX(view.id, labelBias)
    }

    /**
     * Moves the estimation guideline to the progress position of the current stage,
     * relative to [timelineWidth].
     */
    fun positionProgress(
        constraintSet: ConstraintSet,
        progress: TripTimelineViewModel.ViewState.Progress,
        isAfterPickup: Boolean
    ) {
        // getProgress is read as a percentage, so 50 becomes 0.5.
        val progressInPercent = progress.progress / 100f

        val staticViewsBias = when (progress) {
            is TripTimelineViewModel.ViewState.Progress.BeforePickup -> 0f
            is TripTimelineViewModel.ViewState.Progress.FromPickupToDeliveryStart ->
                // progress the estimation time of the first stage of time line.
                binding.separatorView.left * progressInPercent
            is TripTimelineViewModel.ViewState.Progress.FromDeliveryStartToDeliveryEnd ->
                // progress the estimation time of the second stage of time line, add in
                // previous progressed. (binding.separatorView.left)
                binding.separatorView.left + binding.dragHandle.width * progressInPercent
            is TripTimelineViewModel.ViewState.Progress.FromDeliveryEndToDeliveryDelay ->
                // progress the estimation time of the third stage of time line, add in
                // previous progressed. (binding.iconDivider.right)
                binding.iconDivider.right + binding.spacer.width * progressInPercent
        }

        /**
         * Use labelMinOffset as lower bound for the estimation offset after pickup
         */
        val estimationOffset =
            if (isAfterPickup && staticViewsBias < labelMinOffset) labelMinOffset else staticViewsBias

        // The guideline takes a fraction of the timeline width, e.g. offset 90 on a 300 px line
        // gives 0.3.
        val guidelineOffset = estimationOffset / timelineWidth
        constraintSet.setGuidelinePercent(binding.dividerTop.id, guidelineOffset)
    }

    /**
     * Translates the progress bars to the progress position of the current stage.
     * Same stages as [TripTimelineFragment.positionProgress].
     */
    fun positionTranslation(progress: TripTimelineViewModel.ViewState.Progress) {
        val progressInPercent = progress.progress / 100f

        // The offset is the part of the timeline beyond the current progress point, using the same
        // stage positions as positionProgress. Before pickup it is the whole width. E.g. width
        // 300, separator left 120 and 50% in the first stage leave 240, so both bars translate by
        // -240.
        val animationOffset = when (progress) {
            is TripTimelineViewModel.ViewState.Progress.BeforePickup -> {
                timelineWidth
            }
            is TripTimelineViewModel.ViewState.Progress.FromPickupToDeliveryStart -> {
                timelineWidth - binding.separatorView.left * progressInPercent
            }
            is TripTimelineViewModel.ViewState.Progress.FromDeliveryStartToDeliveryEnd -> {
                timelineWidth - (binding.separatorView.left + binding.dragHandle.width * progressInPercent)
            }
            is TripTimelineViewModel.ViewState.Progress.FromDeliveryEndToDeliveryDelay -> {
                timelineWidth - (binding.iconDivider.right + binding.spacer.width * progressInPercent)
            }
        }
        binding.progressBar.translationX = -animationOffset
        binding.simpleProgressBar.translationX = -animationOffset
    }

    /**
     * Change drop off background when the progress reaches the end of the drop off marker
     * in the delivered state.
     */
    fun updateDropOffBackground(viewState: TripTimelineViewModel.ViewState) {
        val dropOffBackground = binding.separatorView
        dropOffBackground.background =
            when {
                // Switches to the light background once the translated bar's right edge reaches
                // the separator's right edge in the delivered state. Otherwise the default is set
                // again, so it also reverts.
                viewState.isDeliveredState &&
                    binding.progressBar.translationX + binding.simpleProgressBar.right >=
                    binding.separatorView.right -> {
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.trip_timeline_marker_drop_off_light_background
                    )
                }
                else -> {
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.trip_timeline_marker_drop_off_default_background
                    )
                }
            }
    }
}
