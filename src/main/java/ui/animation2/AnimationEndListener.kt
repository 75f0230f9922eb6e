package ui.animation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Base animator listener carrying a [cancelled] flag for subclasses; repeat events are ignored. */
abstract class AnimationEndListener : AnimatorListenerAdapter() {
    var cancelled = false

    /**
     * Final, so no subclass can handle repeat events.
     */
    final override fun onAnimationRepeat(animation: Animator) = Unit
}
