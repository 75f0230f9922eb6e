/*
 * Starts the trip tipping fragment's reveal animation once its view has been laid out, and runs
 * only once. On the first layout change it unregisters itself, then cancels and clears any
 * animator still running on the fragment. It then stores the animator that ZenteVanRevealAnimator
 * returns, passing expanded as the reveal flag.
 */
package app.tipping6

import android.view.View
import app.ui.reveal.ZenteVanRevealAnimator
import io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingFragment

class TripTippingLayoutListener(
    private val scene: TripTippingFragment,
    private val expanded: Boolean,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing the listener first keeps later layout passes from restarting the animation.
        view.removeOnLayoutChangeListener(this)
        scene.animator?.cancel()
        scene.animator = null

        // The fragment keeps this animator so that the next run can cancel it.
        scene.animator =
            ZenteVanRevealAnimator.animateReveal(
                fragment = scene,
                rootView = scene.binding.tripTippingRoot,
                contentView = scene.binding.content,
                reveal = expanded,
                offset = 4,
                // Measures first so that the height reflects the current content, not the last layout.
                measureRevealHeight = { scene.measureRoot() },
            )
    }
}
