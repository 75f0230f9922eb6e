// Stand-in for Groupie's view holder (com.github.lisawray.groupie, not served by Maven Central):
// a RecyclerView view holder that knows the item bound to it.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    var item: Item<*>? = null
        internal set

    val root: View
        get() = itemView
}
