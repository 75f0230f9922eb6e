package app.databinding

import a4.d_2
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.f_2
import com.google.android.material.card.MaterialCardView
import io.jallalio.neptune.R
import app.datetime.DateFormatsKt
import app.util.LocaleUtils
import app.redeemcode.ui.PackageContractViewData

public class PackageContractBinding private constructor(
  bindingComponent: f_2,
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
   * All bits set, so a first j() sees every field as changed.
   */
  public var mDirtyFlags: Long = -1L

  public constructor(bindingComponent: f_2, root: View) : this(
      bindingComponent,
      root,
      ViewDataBinding.q(bindingComponent, root, 6, null, sViewsWithIds),
  )

  init {
    this.descriptionView.setTag(null)
    this.cardView.setTag(null)
    this.titleView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // Resets the flags to the full-rebind bit 0x4 and requests a rebind, so the views are filled
    // once even if no item is ever set.
    o()
  }

  public override fun setInfo() {}

  public override fun setItem(item: PackageContractViewData?) {
    this.item = item
    synchronized(this) {
        // Bit 0x1 marks item as changed. It is one of the bits in the 0x5 mask in j().
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    // notify listeners of the bound variable
    g(15)
    x()
  }

  public override fun j() {
    // The flags are read and cleared under the lock. A change made while j() runs sets them again
    // and is picked up by the next pass.
    val dirtyFlags: Long = synchronized(this) {
        val flags = mDirtyFlags
        mDirtyFlags = 0L
        flags
    }
    val item: PackageContractViewData? = item
    // 0x5 is the item bit 0x1 plus the full-rebind bit 0x4.
    val changed = dirtyFlags and 0x5L
    var description: String? = null
    var title: String? = null
    if (changed != 0L && item != null) {
        val context = e.context
        val locale = LocaleUtils.getLocale(context)
        description = context.getString(
                R.string.zenvoMex_packageContract_description,
                DateFormatsKt.formatZonedDate(item.validityEnd, locale))
        val titleContext = e.context
        title = titleContext.getString(R.string.zenvoMex_packageType_title,
                item.packageContract.percentage)
    }
    // When item is null, null is still passed for both texts, so stale values from a previous item
    // are not kept.
    if (changed != 0L) {
        d_2.a(descriptionView, description)
        d_2.a(titleView, title)
    }
  }

  public override fun n(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun o() {
    synchronized(this) {
        mDirtyFlags = 4L
    }
    x()
  }

  public override fun v(localFieldId: Int, fieldId: Int, value: Any?): Boolean = false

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
