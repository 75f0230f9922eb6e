/*
 * Returning true lets RecyclerView keep the same holder for a changed item instead of using a
 * separate one.
 */
package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

internal class SwipeEnabledCallback : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true
}
