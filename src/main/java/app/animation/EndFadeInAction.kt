/*
 * End action for a fade-in: clears the view's fade-animator tag so no finished animator is
 * cancelled later, then runs the optional callback.
 */
package app.animation

import android.view.View
import io.jallalio.neptune.R

class EndFadeInAction(
    private val view: View,
    private val callback: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        with(view) {
            // Clear animator
            setTag(R.id.general_view_fade_animator, null)

            callback?.invoke()
        }
    }
}
