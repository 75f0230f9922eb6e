// Stand-in for Groupie's item click listener (com.github.lisawray.groupie, not served by Maven
// Central): told of a click on a clickable item's view.
package com.xwray.groupie

import android.view.View

fun interface OnItemClickListener {
    fun onItemClick(item: Item<*>, view: View)
}
