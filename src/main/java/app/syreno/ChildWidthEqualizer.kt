package app.syreno

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * equalizes the widths of all the given children, after measuring them. It uses the maximum
 * width found among the visible children, and applies that to every child.
 * Children that are not visible are set to GONE afterwards.
 * This code is e.g. used by the [EmoDialogFragment] to equalize the widths of its buttons.
 *
 * @receiver a constraint layout, into which the children to fit the widths into.
 * @param children the set of views.
 */
fun ConstraintLayout.equalizeChildWidths(vararg children: View) {

    // Pre-draw runs after measurement, so measuredWidth already holds real values when this reads
    // them.
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            try {
                val set = ConstraintSet()
                set.clone(this@equalizeChildWidths)

                var maxWidth = 0
                val invisibleChildren = ArrayList<View>()

                //go through all buttons, and find the maximum size of them. Also keep track of buttons that are not yet visible.
                for (child in children) {
                    // Only visible children count toward the maximum. If none is visible, maxWidth
                    // stays 0 and every child gets width 0.
                    if (child.visibility == View.VISIBLE) {
                        maxWidth = maxWidth.coerceAtLeast(child.measuredWidth)
                    } else {
                        invisibleChildren += child
                    }
                }

                //put that maximum on our children.
                for (child in children) {
                    set.getConstraint(child.id).layout.mWidth = maxWidth
                }
                set.applyTo(this@equalizeChildWidths)

                //hide the children that were not visible, now that the measurements are done.
                for (invisibleChild in invisibleChildren) {
                    // Hidden children were left out of the maximum, and now they stop taking up
                    // space too.
                    invisibleChild.visibility = View.GONE
                }

                //redraw with the new constraints.
                invalidate()

            } finally {
                //remove the listener, so this runs only once.
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            // Returning false cancels this frame. The invalidate above schedules one that uses the
            // applied constraints.
            return false
        }
    })
}
