/*
 * Vertical divider decoration that draws a given drawable between rows but reserves no space under
 * the final row.
 */
package app.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(
    context: Context,
    @DrawableRes dividerResId: Int
) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    init {
        // The drawable resource must resolve; a null result fails here, at construction.
        setDrawable(ContextCompat.getDrawable(context, dividerResId)!!)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // No offset after the last item, or when there is no adapter at all
        val isLastItem = adapter == null || itemPosition == adapter.itemCount - 1
        if (isLastItem) {
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
