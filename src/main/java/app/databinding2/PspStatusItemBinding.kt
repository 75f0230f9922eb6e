/*
 * Binds a PSP status row from a `PaymentMethodTypeViewData`. The icon, title and enabled states
 * follow availability, and an unavailable entry shows a warning subtitle in a critical color.
 * `setItem` marks bit 0x1 and `invalidateAll` marks bit 0x2. `executeBindings` consumes them under
 * the lock and rebinds every view when either bit is set. No click callback is attached.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import io.jallalio.neptune.R
import app.paymentmethod.ui.PaymentMethodTypeViewData
import app.animation.getColorOrFallback
import app.ui.text.ViewBindingAdapter

class PspStatusItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractItemBinding(
    bindingComponent, root,
    bindings[1] as ImageView,
    bindings[2] as TextView,
    bindings[3] as TextView,
    bindings[0] as LinearLayout
) {

  var mDirtyFlags = -1L

  /**
   * Five slots: 0–3 are the views passed to the base class, and `sViewsWithIds` puts
   * `infoContainer` in slot 4.
   */
  constructor(
      bindingComponent: DataBindingComponent?,
      root: View
  ) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
  )

  override fun setItem(item: PaymentMethodTypeViewData?) {
    mItem = item
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    // data-binding variable id of the view model
    notifyPropertyChanged(15)
    super.requestRebind()
  }

  /**
   * Only variable id 15 is accepted; any other id returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (variableId != 15) return false
    setItem(variable as PaymentMethodTypeViewData?)
    return true
  }

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = mItem
    // Mask 0x3 covers both bits, so a full invalidate and a new item each rebind everything.
    val viewModelDirty = dirtyFlags and 0x3L
    var viewModelWarningText: String? = null
    var viewModelTitleRes = 0
    var viewModelIsAvailable = false
    var viewModelIsUnavailable = false
    var viewModelWarningTextColor = 0
    var viewModelIconRes = 0
    // A null item leaves the defaults in place: views disabled, subtitle gone, warning text null,
    // and icon resource and text color both 0.
    if (viewModelDirty != 0L && viewModel != null) {
      viewModelTitleRes = viewModel.titleRes
      val context = root.context
      // Warning text exists only for an unavailable entry. Available entries keep it null, and
      // their subtitle is hidden anyway.
      if (!viewModel.isAvailable) {
        viewModelWarningText = context.getString(R.string.paymentData_pspUnavailable)
      }
      viewModelIsAvailable = viewModel.isAvailable
      viewModelIsUnavailable = !viewModelIsAvailable
      // Available entries use the selector color resource, while unavailable ones resolve the
      // `colorCriticalDefault` theme attribute through `getColorOrFallback`.
      viewModelWarningTextColor = if (viewModel.isAvailable) {
        ContextCompat.getColor(context, R.color.selector_content_reduced)
      } else {
        context.getColorOrFallback(R.attr.colorCriticalDefault)
      }
      viewModelIconRes = viewModel.iconRes
    }
    if (viewModelDirty != 0L) {
      mIcon.setEnabled(viewModelIsAvailable)
      mIcon.setImageResource(viewModelIconRes)
      mTitle.setEnabled(viewModelIsAvailable)
      // `TextView.setText(int)` looks the id up in resources, and 0 is no valid resource id, so a
      // zero title clears the text instead.
      if (viewModelTitleRes != 0) {
        mTitle.setText(viewModelTitleRes)
      } else {
        mTitle.text = null
      }
      mSubtitle.setEnabled(viewModelIsAvailable)
      TextViewBindingAdapter.setText(mSubtitle, viewModelWarningText)
      mSubtitle.setTextColor(viewModelWarningTextColor)
      ViewBindingAdapter.setVisibleOrGone(mSubtitle, viewModelIsUnavailable)
      mContainer.setEnabled(viewModelIsAvailable)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Assigns rather than ORs, and 0x2 alone is enough for the next pass to rebind all views.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    super.requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.infoContainer, 4)
    }
  }

  /**
   * Clears the layout tags used for mapping and registers this binding on the root before
   * requesting the first pass.
   */
  init {
    mIcon.setTag(null)
    mTitle.setTag(null)
    mSubtitle.setTag(null)
    mContainer.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }
}
