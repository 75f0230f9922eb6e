/*
 * Forwards a row click to its item's callback with the position captured when bound.
 */
package app.syreno

import android.view.View

class OptionClickListener(
    private val owner: EmoOptionItem,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onEmoOptionsItemClicked.invoke(position)
    }
}
