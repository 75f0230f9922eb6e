/*
 * Predicate true only for Space views; skips spacers when heights are pinned.
 */
package ui.offers.transition

import android.view.View
import android.widget.Space

object IsSpaceViewFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view is Space
    }
}
