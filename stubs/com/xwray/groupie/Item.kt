// Stand-in for Groupie's list item (com.github.lisawray.groupie, not served by Maven Central):
// an item names its layout, which is also its view type, makes its view holder and binds it.
package com.xwray.groupie

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class Item<VH : GroupieViewHolder> {

    @LayoutRes
    abstract fun getLayout(): Int

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    abstract fun bind(viewHolder: VH, position: Int)

    open fun unbind(viewHolder: VH) = Unit

    /** Unique per item where the adapter has stable ids. */
    open fun getItemId(): Long = RecyclerView.NO_ID

    /** Clickable items report clicks on their view to the adapter's item click listener. */
    open fun isClickable(): Boolean = true

    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    open fun getViewType(): Int = getLayout()

    /** What changed against [newItem] for a partial rebind (unused: the stand-in adapter does no diffing). */
    open fun getChangePayload(newItem: Item<*>): Any? = null
}
