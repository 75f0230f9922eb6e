// Stand-in for Groupie's adapter (com.github.lisawray.groupie, not served by Maven Central): a
// RecyclerView adapter over a flat list of items, each inflating its own layout; update replaces
// the list. With a grid, spanSizeLookup asks each item for its span.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<Item<*>>()

    var spanCount: Int = 1

    private var onItemClickListener: OnItemClickListener? = null

    /** Clicks on the views of clickable items go to [listener]. */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = getItem(position).getSpanSize(spanCount, position)
    }

    fun getItem(position: Int): Item<*> = items[position]

    fun update(newItems: Collection<Item<*>>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /** The item's position in the list, -1 when it is not there. */
    fun getAdapterPosition(item: Item<*>): Int = items.indexOf(item)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun getItemId(position: Int): Long = items[position].getItemId()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = items.first { it.getViewType() == viewType } as Item<VH>
        val itemView = LayoutInflater.from(parent.context).inflate(item.getLayout(), parent, false)
        return item.createViewHolder(itemView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position] as Item<VH>
        holder.item = item
        val listener = onItemClickListener
        if (listener != null && item.isClickable()) {
            holder.itemView.setOnClickListener { listener.onItemClick(item, it) }
        }
        item.bind(holder, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: VH) {
        (holder.item as Item<VH>?)?.unbind(holder)
        holder.item = null
    }
}
