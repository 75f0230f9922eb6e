package app.zalronor

import android.view.View

/**
 * Passed to takeWhile to stop at the first selected tab.
 */
object UnselectedTabFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return !view.isSelected
    }
}
