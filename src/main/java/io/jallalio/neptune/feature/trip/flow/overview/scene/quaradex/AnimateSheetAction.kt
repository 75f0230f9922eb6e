/*
 * Animates the bottom sheet toward a new view state. It measures the sticky footer, computes the
 * bottom inset for the state, and asks QuaraDexHelpers for an animator that starts from the
 * current peek height. When an animator is built, it is stored on the fragment as the pending
 * transition and started. It shows the sticky container at start and runs CollapseSheetAction at
 * end. When no animator is built, the state is applied at once.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import android.animation.AnimatorSet
import android.view.View
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.withItOverride
import app.trip.overview.ShowStickyContainer
import app.quaradex.sheet.QuaraDexHelpers
import viewutils.addOptionalAnimatorCallbacks
import viewutils.getIntegerResource
import viewutils.measureHeightDefault

class AnimateSheetAction(
    private val fragment: QuaraDexFragment,
    private val state: QuaraDexViewModel.ViewState,
) : () -> Unit {
    override fun invoke() {
        val bottomSheetBehavior = fragment.bottomSheetBehavior
        val peekHeight = bottomSheetBehavior.peekHeight
        val binding = fragment.binding32
        val stickyHeight = binding.stickyBottomContainer.measureHeightDefault()
        val bottomInset = QuaraDexFragment.computeBottomInset(
            fragment,
            state,
            stickyHeight,
        )
        val animator = QuaraDexHelpers.createSheetAnimator(
            bottomSheetBehavior = bottomSheetBehavior,
            focusedHeight = peekHeight,
            bottomInset = bottomInset,
            sticky = binding.stickyBottomContainer,
            flowContainer = binding.bottomSheetScrollSpacer,
            makeSticky = true,
        )
        var sheetAnimator: AnimatorSet? = null
        if (animator != null) {
            animator.addOptionalAnimatorCallbacks(
                onAnimationStart = ShowStickyContainer(fragment),
                onAnimationEnd = CollapseSheetAction(fragment, state),
            )
            // The duration is read from an integer resource in milliseconds and passed through
            // withItOverride before being set.
            animator.duration = fragment.requireContext().getIntegerResource(
                R.integer.quaraDex_bottomSheetUpdateDurationInMillis,
            ).withItOverride()
            sheetAnimator = animator
        }
        val pendingTransition = sheetAnimator
            ?.run { QuaraDexHelpers.ViewStateAnimation(state = state, animator = this) }

        if (pendingTransition != null) {
            fragment.pendingTransition = pendingTransition
            pendingTransition.animator?.start()
        } else {
            // Without an animator, the sticky container is made visible and any earlier transition
            // is cancelled before the state is applied. The call passes true, whereas
            // CollapseSheetAction passes false.
            fragment.binding32.stickyBottomContainer.visibility = View.VISIBLE
            fragment.cancelPendingTransition()
            QuaraDexFragment.applyViewState(fragment, state, true)
        }
    }
}
