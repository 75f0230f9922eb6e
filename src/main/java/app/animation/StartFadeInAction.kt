/*
 * Start action for a fade-in: cancels any fade stored on the view, stores this animator in its
 * place, and makes the view VISIBLE so the rising alpha can be seen.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import io.jallalio.neptune.R

class StartFadeInAction(
    private val view: View,
    private val animator: ObjectAnimator,
    private val callback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        with(view) {
            // clear previous animation
            (getTag(R.id.general_view_fade_animator) as Animator?)?.cancel()

            setTag(R.id.general_view_fade_animator, animator)
            setVisibility(View.VISIBLE)

            callback?.invoke()
        }
    }
}
