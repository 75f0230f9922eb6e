/*
 * Base adapter for an indexed list made of header and item rows. The item count is the length of
 * indexChars. Subclasses decide for each position whether it is a header and whether the row's
 * index letter shows. The adapter turns that into two view types, creates holders through the
 * subclass factories and binds them. It then sets the item's index visibility itself.
 */
package lormetro

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lormetro.viewholder.StickyHeaderViewHolder
import lormetro.viewholder.StickyRowViewHolder

abstract class LormeTroAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty by default, so the list shows no rows until this is assigned; assigning it does not
     * notify the adapter.
     */
    var indexChars: CharArray = CharArray(0)

    final override fun getItemCount(): Int = indexChars.size

    abstract fun isHeader(position: Int): Boolean
    abstract fun isIndexVisible(position: Int): Boolean

    final override fun getItemViewType(position: Int) = if (isHeader(position)) {
        HEADER_TYPE
    } else {
        ITEM_TYPE
    }

    final override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on isHeader giving the same answer at create and bind time and on the
        // factories returning the matching holder types.
        if (isHeader(position)) {
            bindHeaderViewHolder(viewHolder as StickyHeaderViewHolder, position)
        } else {
            val itemHolder = viewHolder as StickyRowViewHolder
            bindItemViewHolder(itemHolder, position)
            // Set after bindItemViewHolder, so this overrides any index visibility the subclass
            // set; INVISIBLE keeps the row's space, unlike GONE.
            itemHolder.index.visibility = if (isIndexVisible(position)) View.VISIBLE else View.INVISIBLE
        }
    }

    abstract fun bindHeaderViewHolder(viewHolder: StickyHeaderViewHolder, position: Int)
    abstract fun bindItemViewHolder(viewHolder: StickyRowViewHolder, position: Int)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == HEADER_TYPE) {
        createHeaderViewHolder(parent as RecyclerView)
    } else {
        createItemViewHolder(parent as RecyclerView)
    }

    abstract fun createHeaderViewHolder(parent: RecyclerView): StickyHeaderViewHolder
    abstract fun createItemViewHolder(parent: RecyclerView): StickyRowViewHolder

    companion object {
        private const val HEADER_TYPE = 0
        private const val ITEM_TYPE = 1
    }
}
