package app.loyalty4

import android.animation.Animator

/**
 * A listener that binds the next completed mission when the animation ends.
 *
 * @param fragment the corresponding [MissionCompletionDialog]
 */
class CompletionAnimatorListener(val fragment: MissionCompletionDialog) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
        // Not used
    }

    /**
     * Each finished animation consumes the next queued mission; bindMission throws once the queue
     * is empty.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment.bindMission()
    }

    override fun onAnimationCancel(animation: Animator) {
        // Not used
    }

    override fun onAnimationStart(animation: Animator) {
        // Not used
    }
}
