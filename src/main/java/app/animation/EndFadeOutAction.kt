/*
 * End action for a fade-out: clears the fade-animator tag, applies the caller's hidden visibility
 * such as INVISIBLE or GONE, then runs the optional callback; a cancelled fade never reaches it,
 * so the view stays visible.
 */
package app.animation

import android.view.View
import io.jallalio.neptune.R

class EndFadeOutAction(
    private val view: View,
    private val visibility: Int,
    private val callback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        with(view) {
            setTag(R.id.general_view_fade_animator, null)
            setVisibility(this@EndFadeOutAction.visibility)

            callback?.invoke()
        }
    }
}
