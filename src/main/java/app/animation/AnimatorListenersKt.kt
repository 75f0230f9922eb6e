/*
 * Attaches an Animator listener that logs each lifecycle event and forwards start, cancel and end
 * to optional callbacks, skipping end after a cancel; toAnimatorSet groups animators to play
 * together.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import logging.Logger
import ui.animation2.AnimationEndListener

/**
 * Subscribes on optional start and end callbacks.
 */
fun Animator.addAnimatorCallbacks(
    onStart: (() -> Unit)?,
    onEnd: (() -> Unit)?,
    onCancel: (() -> Unit)?,
) = addListener(object : AnimationEndListener() {

    override fun onAnimationStart(animation: Animator) {
        // Reset on every start so a reused animator that later finishes normally still reports its
        // end.
        cancelled = false

        Logger.log("AnimatorSet - onAnimationStart")

        onStart?.invoke()
    }

    override fun onAnimationPause(animation: Animator) {
        Logger.log("AnimatorSet - onAnimationPause")
    }

    override fun onAnimationResume(animation: Animator) {
        Logger.log("AnimatorSet - onAnimationResume")
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true

        Logger.log("AnimatorSet - onAnimationCancel")

        onCancel?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        Logger.log("AnimatorSet - onAnimationEnd, cancelled=$cancelled")

        // Animator calls onAnimationEnd right after onAnimationCancel, so this flag keeps onEnd
        // for normal completion only.
        if (!cancelled) {
            onEnd?.invoke()
        }
    }
})

/**
 * Subscribes on optional start and end callbacks.
 */
fun Animator.addOptionalAnimatorCallbacks(
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null,
) = addAnimatorCallbacks(onStart, onEnd, null)

/**
 * An empty list gives a set with no child animators.
 */
fun List<Animator>.toAnimatorSet(): AnimatorSet {
    return AnimatorSet().apply { playTogether(this@toAnimatorSet) }
}
