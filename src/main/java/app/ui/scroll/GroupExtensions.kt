/*
 * Returns the first top-level adapter item that matches the predicate, or null, after fetching
 * every item into a list first.
 */
package app.ui.scroll

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

internal fun <VH : GroupieViewHolder> GroupAdapter<VH>.findTopLevelGroup(
    predicate: (Item<*>) -> Boolean,
): Item<*>? = (0 until itemCount).map(::getItem).find(predicate)
