/*
 * Adapts applyPaddingInsets to a (View, WindowInsets) function value so it can be passed where
 * such a callback is expected.
 */
package app.alderel.listeners

import android.view.View
import android.view.WindowInsets
import app.animation.applyPaddingInsets

object ApplyWindowInsetsAction : (View, WindowInsets) -> Unit {

    override fun invoke(view: View, insets: WindowInsets) {
        view.applyPaddingInsets(insets)
    }
}
