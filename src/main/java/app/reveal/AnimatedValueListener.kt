/*
 * Passes each frame's value to the update callback, cast to Int and read from the animator given
 * at construction.
 */
package app.reveal

import android.animation.ValueAnimator

class AnimatedValueListener(private val updateAction: (Int) -> Unit, private val animator: ValueAnimator) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        updateAction(animator.animatedValue as Int)
    }
}
