/*
 * Predicate that is true only for Space views, used to skip spacers.
 */
package ui.offers.transition

import android.view.View
import android.widget.Space

object IsSpaceViewCheck : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view is Space
    }
}
