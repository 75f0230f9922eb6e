package app.popup3

import android.view.View
import android.view.WindowInsets
import app.animation.applyPaddingInsets

/**
 * Applies the window insets as padding to the emo popup root view.
 */
object ApplyInsetsAction : (View, WindowInsets) -> Unit {
    override fun invoke(view: View, windowInsets: WindowInsets) {
        // Stateless, so one shared instance serves every popup root view.
        view.applyPaddingInsets(windowInsets, true)
    }
}
