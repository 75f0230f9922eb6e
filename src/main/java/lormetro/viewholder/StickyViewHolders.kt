package lormetro.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.R

/** The first row of the sticky index list (`sticky_index_row_header_layout`). */
class StickyHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById(R.id.index)
}

/** A letter row of the sticky index list (`sticky_index_row_layout`); its letter is [index]. */
class StickyRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val index: TextView = view.findViewById(R.id.index)
    val textView: TextView get() = index
}
