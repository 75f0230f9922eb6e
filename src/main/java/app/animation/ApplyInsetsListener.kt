/*
 * Adapts a lambda into a window-insets listener that runs it and returns the insets unconsumed, so
 * they keep propagating to child views.
 */
package app.animation

import android.view.View
import android.view.WindowInsets

class ApplyInsetsListener(
    private val apply: (View, WindowInsets) -> Unit,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        apply(v, insets)
        return insets
    }
}
