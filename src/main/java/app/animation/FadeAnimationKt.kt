/*
 * Builds, without starting, alpha animators that fade a view in or out, returning null when the
 * view already has the target state. Each animator's start and end actions share one view tag
 * holding the running fade: starting a fade cancels the previous one, whose end action is then
 * skipped, and a normal end clears the tag.
 */
package app.animation

import android.animation.ObjectAnimator
import android.view.View
import io.jallalio.neptune.R

/**
 * Fades out or in a View depending on the desired target [isHidden] state,
 * avoiding to call the fade animation while it's not required.
 */
fun View.animateFade(
    hiddenVisibility: Int,
    isHidden: Boolean,
): ObjectAnimator? = if (isHidden) fadeOut(hiddenVisibility) else fadeIn()

fun View.fadeIn(): ObjectAnimator? {
    val isVisible = visibility == View.VISIBLE
    // Skipped only when fully shown; a VISIBLE view at alpha 0.4 animates from 0.4 to 1.
    val isDisplayed = isVisible && alpha == 1f

    val animator = if (isDisplayed) {
        null
    } else {
        // Track start timestamp
        setTag(R.id.general_view_fadeIn_timeInMillis, System.currentTimeMillis())

        // A hidden view left at alpha 1 would animate 1 to 1 and pop in, so it starts from 0.
        val alpha = if (alpha == 1f) 0f else alpha

        ObjectAnimator.ofFloat(this, View.ALPHA, alpha, 1f)
            .also {
                it.addAnimatorCallbacks(
                    onStart = StartFadeInAction(
                        view = this,
                        animator = it,
                        callback = null
                    ),
                    onEnd = EndFadeInAction(
                        view = this,
                        callback = null
                    ),
                    onCancel = null
                )
            }
    }

    return animator
}

fun View.fadeOut(visibility: Int = View.INVISIBLE): ObjectAnimator? {
    val isVisible = this.visibility == View.VISIBLE
    // Skipped only when not VISIBLE and already at alpha 0; an INVISIBLE view at alpha 1 still
    // gets a 1 to 0 animator.
    val isHidden = !isVisible && alpha == 0f

    val animator = if (isHidden) {
        null
    } else {
        val alpha = alpha

        ObjectAnimator.ofFloat(this, View.ALPHA, alpha, 0f)
            .also {
                it.addAnimatorCallbacks(
                    onStart = StartFadeOutAction(
                        view = this,
                        animator = it,
                        callback = null
                    ),
                    onEnd = EndFadeOutAction(
                        view = this,
                        visibility = visibility,
                        callback = null,
                    ),
                    onCancel = null
                )
            }
    }

    return animator
}
