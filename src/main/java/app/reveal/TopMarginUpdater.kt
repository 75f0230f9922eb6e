/*
 * Sets the top margin on the held layout params. Left, right and bottom margins are copied from
 * the view's current params, and each becomes 0 when those are not margin params.
 */
package app.reveal

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

class TopMarginUpdater(
    private val layoutParams: MarginLayoutParams,
    private val view: View
) : (Int) -> Unit {

    override fun invoke(topMargin: Int) {
        val leftMargin = (view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
        val rightMargin = (view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
        val bottomMargin = (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    }
}
