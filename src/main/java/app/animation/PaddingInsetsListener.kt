/*
 * Passes each insets dispatch, together with the original paddings stored on the constructor's
 * view, to a callback and returns the insets unconsumed; the cast fails unless the paddings tag
 * was set beforehand.
 */
package app.animation

import android.view.View
import android.view.WindowInsets
import io.jallalio.neptune.R

class PaddingInsetsListener(
    private val view: View,
    private val apply: (View, WindowInsets, InitialSpacings) -> Unit,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val spacing = view.getTag(R.id.general_view_initial_paddings) as InitialSpacings
        apply(v, insets, spacing)
        return insets
    }
}
