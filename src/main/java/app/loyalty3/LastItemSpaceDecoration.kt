package app.loyalty3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Null when no adapter is set, so no position matches.
        val lastItemIndex = parent.adapter?.itemCount?.minus(1)
        // Lets the last item be scrolled up to the top of the list.
        if (position == lastItemIndex) {
            // Bottom gap fills the rest of the list, e.g. 800 px list, 200 px item gives 600 px.
            outRect.set(0, 0, 0, parent.height - view.height)
        }
    }
}
