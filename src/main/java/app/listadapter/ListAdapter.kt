package app.listadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.listitem.BindingItem

/**
 * A RecyclerView adapter over [BindingItem]s: each item names its layout (used as view type),
 * makes its binding and binds it.
 */
class ListAdapter<VH : RecyclerViewHolder> : RecyclerView.Adapter<RecyclerViewHolder>() {

    private var items: List<BindingItem<*>> = emptyList()

    /** Items keep their identifiers as stable ids. */
    fun initialize() {
        setHasStableIds(true)
    }

    /** Replaces the shown items. */
    fun submitItems(items: List<BindingItem<*>>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].getIdentifier()

    override fun getItemViewType(position: Int): Int = items[position].getLayoutRes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return RecyclerViewHolder(items.first { it.getLayoutRes() == viewType }.createViewHolder(view))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        (items[position] as BindingItem<ViewDataBinding>).bindView(holder.binding, position)
    }
}
