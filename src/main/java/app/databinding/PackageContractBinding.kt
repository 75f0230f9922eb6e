/*
 * Binds a PackageContractViewData to a card by writing two texts: a title built from the
 * contract's reduction percentage and a subtitle showing the validity end date in the context's
 * locale. setItem sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x4.
 * executeBindings then takes and clears the bits under the lock and writes both texts whenever
 * either bit is set. With a null item both texts are written as null.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import com.google.android.material.card.MaterialCardView
import io.jallalio.neptune.R
import app.datetime.formatZonedDate
import app.locale.LocaleUtils
import app.redeemcode.ui.PackageContractViewData

public class PackageContractBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : CardDataBinding(
    bindingComponent,
    root,
    bindings[2] as TextView,
    bindings[0] as MaterialCardView,
    bindings[1] as TextView,
) {
  /**
   * Pending-change bits, read and written only inside synchronized(this): 0x1 means the item
   * changed and 0x4 means a full invalidation. The starting -1 is replaced in init by
   * invalidateAll.
   */
  public var mDirtyFlags: Long = -1L

  /**
   * mapBindings fills six slots from the view tree. Slots 0 to 2 go to the superclass, and
   * sViewsWithIds places the three listed ids in slots 3 to 5.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds),
  )

  init {
    this.subtitleView.setTag(null)
    this.cardView.setTag(null)
    this.titleView.setTag(null)
    // Tagging the root with this binding lets the binding be looked up from the view later.
    root.setTag(R.id.dataBinding, this)
    // Runs last in init, after the views are set up, so the first binding pass sees bit 0x4 and
    // writes both texts.
    invalidateAll()
  }

  public override fun resetBindings() {}

  public override fun setItem(item: PackageContractViewData?) {
    this.item = item
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    // notify listeners of the bound variable
    notifyPropertyChanged(15)
    // Several setItem calls made before the next pass merge into a single executeBindings, because
    // they only add bits.
    requestRebind()
  }

  public override fun executeBindings() {
    // The bits are read and cleared in one locked step. A setItem that lands while the views are
    // being written leaves its bit for the following pass instead of losing it.
    val dirtyFlags: Long = synchronized(this) {
        val flags = mDirtyFlags
        mDirtyFlags = 0L
        flags
    }
    val item: PackageContractViewData? = item
    // 0x5 covers the item bit (1) and the invalidation bit (4). After invalidateAll the flags are
    // 4, and 4 and 5 gives 4, so the texts are written.
    val changed = dirtyFlags and 0x5L
    var description: String? = null
    var title: String? = null
    // Both strings are built only when there is an item. Otherwise they stay null, and the views
    // below are set to null text.
    if (changed != 0L && item != null) {
        val context = root.context
        val locale = LocaleUtils.getLocale(context)
        description = context.getString(
                R.string.zenvoMex_packageContract_description,
                item.validityEnd.formatZonedDate(locale))
        val titleContext = root.context
        title = titleContext.getString(R.string.zenvoMex_packageType_title,
                item.packageContract.reductionPercentage)
    }
    if (changed != 0L) {
        TextViewBindingAdapter.setText(subtitleView, description)
        TextViewBindingAdapter.setText(titleView, title)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

  public override fun setVariable(variableId: Int, value: Any?): Boolean = false

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
        sViewsWithIds.put(R.id.cardRoot, 3)
        sViewsWithIds.put(R.id.frame, 4)
        sViewsWithIds.put(R.id.content, 5)
    }
  }
}
