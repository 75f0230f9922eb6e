/*
 * Animates the tipping dialog's peek area to fit the current state. When an option is selected,
 * the payment selection container is revealed above the actions; otherwise only the actions show.
 * If the root is not yet laid out, the work is handed to a layout-change listener instead.
 * Otherwise any running animation on the fragment is cancelled and replaced. The new animation is
 * stored in fragment.currentAnimator so the next call can cancel it.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import animatorutils.addOptionalAnimatorCallbacks
import animatorutils.toAnimatorSet
import zalnorix.CollapseAfterAnimation
import zalnorix.ExpandAfterAnimation
import zalnorix.PeekHeightAnimationListener
import app.animation.property.HeightProperty

class TippingPanelRevealAction(
    private val fragment: DriverTippingDialog,
    private val tipping: DriverTippingViewModel.TripViewState
) : () -> Unit {

    override fun invoke() {
        val hasPaymentSelection = tipping.hasSelectedOption()

        fragment.binding.l()
        // Heights can only be measured once the root has been laid out; otherwise wait for the next layout pass
        if (!ViewCompat.isLaidOut(fragment.binding.root) || fragment.binding.root.isLayoutRequested) {
            fragment.binding.root.addOnLayoutChangeListener(
                PeekHeightAnimationListener(
                    fragment,
                    hasPaymentSelection
                )
            )
        } else {
            fragment.currentAnimator?.cancel()
            fragment.currentAnimator = null

            // Example: with a selection 120 px tall and actions 80 px tall, the peek container
            // animates to 200 px and the actions move up by 120 px. With no selection, the target
            // is 80 px and the translation is 0.
            val tippingPanelPeekHeight = when {
                hasPaymentSelection -> fragment.binding.paymentSelectionContainer.measuredHeight
                else -> 0
            }
            val peekHeightToSet = tippingPanelPeekHeight + fragment.binding.actionsContainer.measuredHeight

            listOfNotNull(
                ObjectAnimator.ofInt(
                    fragment.binding.peekContainer,
                    HeightProperty(),
                    peekHeightToSet
                ),
                ObjectAnimator.ofFloat(
                    fragment.binding.actionsContainer,
                    View.TRANSLATION_Y,
                    -tippingPanelPeekHeight.toFloat()
                )
            ).toAnimatorSet().apply {
                addOptionalAnimatorCallbacks(
                    ExpandAfterAnimation(fragment, hasPaymentSelection),
                    CollapseAfterAnimation(fragment, hasPaymentSelection)
                )
                duration = 200L
                interpolator = DecelerateInterpolator()
                start()
                fragment.currentAnimator = this
            }
        }
    }
}
