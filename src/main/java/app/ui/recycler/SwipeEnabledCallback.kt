package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i_2

internal class SwipeEnabledCallback : i_2() {

    /**
     * Returns true for every view holder, regardless of its position or type.
     */
    override fun p(viewHolder: RecyclerView.d0_2) = true
}
