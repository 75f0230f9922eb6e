/*
 * Waits the given delay after the watched animation ends, then starts another animator once the
 * view is attached.
 */
package app.popup3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import app.animation.runWhenAttached

internal class DelayedStartListener(
    val view: View,
    val delay: Long,
    val animator: ObjectAnimator,
) : AnimatorListenerAdapter() {
    /**
     * The parameter shadows the field, so the qualified reference starts the stored animator.
     */
    override fun onAnimationEnd(animator: Animator) {
        view.postDelayed(
            { view.runWhenAttached { this@DelayedStartListener.animator.start() } },
            delay,
        )
    }
}
