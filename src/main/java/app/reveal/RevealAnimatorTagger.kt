package app.reveal

import android.animation.Animator
import android.view.View
import io.jallalio.neptune.R

/** Cancels a reveal animation still stored on the view and stores the new one in its tag. */
class RevealAnimatorTagger(
    private val view: View,
    private val animator: Animator
) : () -> Unit {

    override fun invoke() {
        (view.getTag(R.id.general_view_reveal_animator) as Animator?)?.run {
            // Cancelling the stored animator first keeps two reveals from animating this view at
            // once.
            cancel()
        }
        view.setTag(R.id.general_view_reveal_animator, animator)
    }
}
