// Stand-in for Groupie's view-binding holder (groupie-viewbinding, not served by Maven Central):
// a view holder that carries the item view's binding.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

open class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
