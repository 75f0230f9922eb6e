/*
 * Supplies the views for an alphabetical index strip built on LormeTroBaseAdapter. Position 0 is
 * the header, and both header and item rows show the single character from indexChars at their
 * position. Each kind of holder is inflated from its own layout and tagged onto its view.
 */
package country.selector

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.R
import lormetro.viewholder.StickyHeaderViewHolder
import lormetro.viewholder.StickyRowViewHolder
import lormetro.LormeTroAdapter as LormeTroBaseAdapter

class LormeTroAdapter : LormeTroBaseAdapter() {

    override fun isHeader(position: Int): Boolean {
        return position == 0
    }

    /**
     * A label shows at position 0 and wherever its character differs from the previous one,
     * ignoring case. For example, a, A, b shows positions 0 and 2.
     */
    override fun isIndexVisible(position: Int): Boolean {
        if (position == 0) {
            return true
        }
        val current: Char = indexChars[position]
        val prev: Char = indexChars[position - 1]
        return !prev.equals(current, ignoreCase = true)
    }

    override fun bindHeaderViewHolder(holder: StickyHeaderViewHolder, position: Int) {
        val c = indexChars[position]
        holder.textView.text = c.toString()
    }

    override fun bindItemViewHolder(
        holder: StickyRowViewHolder,
        index: Int
    ) {
        val c = indexChars[index]
        holder.textView.text = c.toString()
    }

    override fun createHeaderViewHolder(parent: RecyclerView): StickyHeaderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.sticky_index_row_header_layout, parent, false)
        val viewHolder = StickyHeaderViewHolder(view)
        view.tag = viewHolder
        return viewHolder
    }

    override fun createItemViewHolder(parent: RecyclerView): StickyRowViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.sticky_index_row_layout, parent, false)
        val viewHolder = StickyRowViewHolder(view)
        view.tag = viewHolder
        return viewHolder
    }
}
