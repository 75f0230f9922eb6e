/*
 * Visits every descendant depth-first in pre-order: each child goes to block before its own
 * children.
 */
package app.animation

import android.view.View
import android.view.ViewGroup

fun ViewGroup.forEachChildRecursive(block: (View) -> Unit) {
    for (index in 0 until childCount) {
        getChildAt(index).also { child ->
            block.invoke(child)

            (child as? ViewGroup)?.forEachChildRecursive(block)
        }
    }
}
