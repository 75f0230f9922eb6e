/*
 * Start action for a fade-out: cancels any fade stored on the view and stores this one; visibility
 * is untouched here and only changed by the end action.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import io.jallalio.neptune.R

class StartFadeOutAction(
    private val view: View,
    private val animator: ObjectAnimator,
    private val callback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        with(view) {
            // clear previous animation
            (getTag(R.id.general_view_fade_animator) as Animator?)?.cancel()

            setTag(R.id.general_view_fade_animator, animator)

            callback?.invoke()
        }
    }
}
