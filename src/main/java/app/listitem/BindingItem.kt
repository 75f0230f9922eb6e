package app.listitem

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * One row of an app.listadapter.ListAdapter: its layout, a stable identifier, how its binding is
 * made from the inflated view and how it is bound at a position.
 */
abstract class BindingItem<B : ViewDataBinding> {
    abstract fun getIdentifier(): Long

    abstract fun getLayoutRes(): Int

    abstract fun createViewHolder(view: View): B

    abstract fun bindView(binding: B, position: Int)
}
