/*
 * Sets the bottom margin on the held layout params. Left, top and right margins are copied from
 * the view's current params, and each becomes 0 when those are not margin params.
 */
package app.reveal

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

class BottomMarginUpdater(
    private val layoutParams: MarginLayoutParams,
    private val view: View
) : (Int) -> Unit {

    override fun invoke(bottomMargin: Int) {
        val leftMargin = (view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
        val topMargin = (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        val rightMargin = (view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    }
}
