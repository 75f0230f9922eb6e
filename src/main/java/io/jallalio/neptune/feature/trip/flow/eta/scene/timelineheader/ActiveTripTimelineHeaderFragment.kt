/*
 * Shows the active-trip timeline header and animates its layout whenever the view model's view
 * state changes. Two observers follow the drag-handle flag and the top-module flag separately.
 * Each one cancels its previous animator and animates padding from the current value to a target,
 * with a fade for the drag handle. Both run through startAnimation, which sets the current view
 * state again when the animation ends. offset reports the header height to the sheet layout.
 * Running animators are cancelled and dropped in onDestroyView.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.animation.addOptionalAnimatorCallbacks
import app.animation.animateFade
import app.animation.createViewBindingWithBinder
import app.animation.getIntegerResource
import app.animation.measureHeightDefault
import app.animation.observeWithLifecycle
import app.animation.toAnimatorSet
import app.animation.verticalMargins
import app.loyalty5.LoyaltyClickListener
import app.reveal.AnimatedValueListener
import app.trip.timeline.HiltActiveTripTimelineHeaderFragment
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.withItOverride
import app.databinding3.TripTimelineActiveHeaderBinding
import trip.overview.scene.SheetLayoutController
import trip.overview.scene.QuaraDexCallbacks

internal class ActiveTripTimelineHeaderFragment :
    HiltActiveTripTimelineHeaderFragment(),
    SheetLayoutController,
    QuaraDexCallbacks {
    private val viewModelProperty = viewModels<TripTimelineHeaderForActiveTripViewModel>()
    private val binding by createViewBindingWithBinder(TripTimelineActiveHeaderBinding::bind)
    /**
     * Kept so that a newer state change can cancel the running animation before starting its own.
     */
    private var dragHandleAnimator: AnimatorSet? = null
    private var topModuleAnimator: ValueAnimator? = null

    private val viewModel get() = viewModelProperty.value

    override val offset: Int get() {
        // Full header height while the drag handle is shown, otherwise only the collapsed part
        return if (viewModel.viewState.value?.isDragHandleVisible != false) {
            // Pending data-binding changes are applied before measuring, so the height matches the
            // current state rather than the previous one.
            binding.executePendingBindings()
            binding.root.measureHeightDefault()
            binding.container.measuredHeight + binding.container.verticalMargins()
        } else {
            binding.container.paddingTop + resources.getDimensionPixelOffset(R.dimen.tripTimelineHeaderForActiveTrip_collapsed_extraBottomSpace)
        }
    }

    /**
     * The header keeps a maximum offset of zero and ignores offset limits and resets from the
     * sheet controller.
     */
    override val maxOffset: Int get() = 0
    override fun setMinOffset(value: Float) = Unit
    override fun setMaxOffset(value: Float) = Unit

    override fun reset() = Unit

    override fun showMessage(contentDescription: String) {
        binding.dragHandleLayout.handle.contentDescription = contentDescription
    }

    override fun onOverviewSelected(listener: () -> Unit) {
        binding.dragHandleLayout.handle.setOnClickListener(LoyaltyClickListener(listener, 1))
    }

    override fun onDestroyView() {
        // Cancelling first stops update listeners from writing padding into a binding that is
        // being torn down.
        dragHandleAnimator?.cancel()
        topModuleAnimator?.cancel()
        dragHandleAnimator = null
        topModuleAnimator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // distinctUntilChanged starts an animation only when the flag flips, so setting the same
        // state again after an animation does not restart it.
        viewModel.viewState
            .map { it.isDragHandleVisible }
            .distinctUntilChanged()
            .observeWithLifecycle(viewLifecycleOwner, ::onDragHandleVisible)

        viewModel.viewState
            .map { it.isTopModule }
            .distinctUntilChanged()
            .observeWithLifecycle(viewLifecycleOwner, ::onTopModuleChanged)
    }

    private fun startAnimation(animators: Animator) {
        // Once done, the view state is handed out again so its observers see the settled layout.
        animators.addOptionalAnimatorCallbacks(onEnd = { viewModel.viewState.value?.let { viewModel.viewState.value = it } })
        animators.duration = requireContext().getIntegerResource(R.integer.zenteVan_module_revealOrHideDurationInMillis).withItOverride()
        animators.start()
    }

    private fun onDragHandleVisible(value: Boolean) {
        val paddingTopBig = resources.getDimensionPixelOffset(R.dimen.tripTimelineHeaderForActiveTrip_title_paddingTop_withDragHandle)
        val paddingTopSmall = resources.getDimensionPixelOffset(R.dimen.tripTimelineHeaderForActiveTrip_title_paddingTop_withoutDragHandle)
        val paddingTopNew = if (value) paddingTopBig else paddingTopSmall

        // The new animator starts from the current paddingTop, so a reversal partway through
        // continues from where the old one stopped.
        dragHandleAnimator?.cancel()

        // listOfNotNull drops a null fade animator, leaving only the padding animation in the set.
        val animatorSet = listOfNotNull(
            binding.dragHandleLayout.root.animateFade(View.INVISIBLE, isHidden = !value),
            ValueAnimator.ofInt(binding.secondText.paddingTop, paddingTopNew).apply {
                addUpdateListener(AnimatedValueListener({ binding.secondText.updatePadding(top = it) }, this))
            },
        ).toAnimatorSet()

        startAnimation(animatorSet)
        dragHandleAnimator = animatorSet
    }

    /**
     * Example: true animates the container's top padding to zenteVan_module_marginTop, and false
     * animates it to the half vertical margin.
     */
    private fun onTopModuleChanged(value: Boolean) {
        val paddingTopBig = resources.getDimensionPixelOffset(R.dimen.zenteVan_module_marginTop)
        val paddingTopSmall = resources.getDimensionPixelOffset(R.dimen.zenteVan_module_marginVertical_half)
        val paddingTopNew = if (value) paddingTopBig else paddingTopSmall

        topModuleAnimator?.cancel()

        topModuleAnimator = ValueAnimator.ofInt(binding.container.paddingTop, paddingTopNew).apply {
            addUpdateListener(AnimatedValueListener({ binding.container.updatePadding(top = it) }, this))
            startAnimation(this)
        }
    }
}
