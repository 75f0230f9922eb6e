/*
 * A no-argument callback that tints every non-null compound drawable of one view with a fixed
 * color, using SRC_IN.
 */
package app.zalronor

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView

class CompoundDrawableTinter(
    private val view: View,
    private val color: Int,
) : () -> Unit {
    override fun invoke() {
        (view as TextView).compoundDrawables.filterNotNull().forEach {
            it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
