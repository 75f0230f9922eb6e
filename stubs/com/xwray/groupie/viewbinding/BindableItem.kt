// Stand-in for Groupie's view-binding item (groupie-viewbinding, not served by Maven Central): the
// item makes its binding from the inflated view and binds that.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

abstract class BindableItem<T : ViewBinding> : Item<GroupieViewHolder<T>>() {

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> =
        GroupieViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) = bind(viewHolder.binding, position, mutableListOf())

    abstract fun bind(viewBinding: T, position: Int)

    /** Bound without change payloads (the stand-in adapter does no diffing), so this binds in full. */
    open fun bind(viewBinding: T, position: Int, payloads: MutableList<Any?>) = bind(viewBinding, position)

    protected abstract fun initializeViewBinding(view: View): T
}
