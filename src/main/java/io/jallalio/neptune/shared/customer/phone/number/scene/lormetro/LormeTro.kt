/*
 * Builds a sticky index view: a bound layout with an index label, its container and a RecyclerView
 * list. After inflation, the list gets a vertical LinearLayoutManager and a
 * LormeTroScrollDispatcher as its scroll listener. A LormeTroScrollListener that holds this view
 * is then added to the dispatcher's listeners, and setAdapter supplies the list contents.
 */
package io.jallalio.neptune.shared.customer.phone.number.scene.lormetro

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.BindingRelativeLayout
import io.jallalio.neptune.R
import java.lang.ref.WeakReference
import countryselector.StickyIndexLayoutBinding
import lormetro.LormeTroAdapter
import lormetro.LormeTroScrollDispatcher
import lormetro.LormeTroScrollListener

class LormeTro : BindingRelativeLayout<StickyIndexLayoutBinding> {
  /**
   * This holds the dispatcher, not a LormeTroScrollListener, and it is set only in
   * onFinishInflate, so reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var scrollListener: LormeTroScrollDispatcher

  val index: TextView
    get() = binding.index

  val indexContainer: ViewGroup
    get() = binding.indexContainer

  val indexList: RecyclerView
    get() = binding.indexList

  @get:LayoutRes
  override val layoutId get() = R.layout.sticky_index_layout

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun onFinishInflate() {
    super.onFinishInflate()
    val scrollDispatcher = LormeTroScrollDispatcher()
    // The listener reaches this view only through a WeakReference, so that reference alone does
    // not keep the view reachable.
    val scrollListener = LormeTroScrollListener(WeakReference(this))
    binding.indexList.layoutManager = LinearLayoutManager(context)
    binding.indexList.addOnScrollListener(scrollDispatcher)
    scrollDispatcher.listeners.add(scrollListener)
    this.scrollListener = scrollDispatcher
  }

  fun setAdapter(adapter: LormeTroAdapter) {
    binding.indexList.adapter = adapter
  }
}
