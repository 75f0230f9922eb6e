/*
 * Binds one package card: a PackageTypeViewData supplies the texts, illustration, price and button
 * state, while a PackageTypeItem supplies the click handler. setPackageItem sets bit 0x1 and
 * invalidateAll sets bit 0x4. executeBindings rebuilds every view value when either of these bits
 * is set, and it attaches the two click listeners only on the 0x4 bit. Taps on the card and on the
 * redeem button both reach onItemClick, which passes the item's viewData to
 * packageInfo.onSelectButtonClicked.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import com.google.android.material.card.MaterialCardView
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import app.money.formatMoney
import app.renrira.model.PackageType
import listener.IndexClickListener
import app.redeemcode.ui.PackageTypeItem
import app.redeemcode.ui.PackageTypeViewData
import app.ui.text.setMoneyText

public class PackageTypeItemBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : PaymentPackageCardDataBinding(
    bindingComponent,
    root,
    bindings[1] as MaterialCardView,
    bindings[4] as TextView,
    bindings[2] as ImageView,
    bindings[0] as FrameLayout,
    bindings[5] as TextView,
    bindings[6] as Button,
    bindings[3] as TextView,
), IndexClickListener.IndexClickCallback {
  /**
   * Pending-change bits under synchronized(this): 0x1 for the item, 0x2 for packageInfo, 0x4 for
   * invalidation.
   */
  public var mDirtyFlags: Long = -1L

  /**
   * Source id 2 is for the redeem button and id 1 for the card, as attached in executeBindings.
   */
  public val mCallback4: IndexClickListener

  public val mCallback3: IndexClickListener

  /**
   * mapBindings fills eight slots. Slots 0 to 6 go to the superclass, and sViewsWithIds places
   * cardRoot in slot 7.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds),
  )

  init {
    this.cardView.setTag(null)
    this.subtitleView.setTag(null)
    this.iconView.setTag(null)
    this.badgeContainer.setTag(null)
    this.footerView.setTag(null)
    this.redeemButton.setTag(null)
    this.titleView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // listeners
    mCallback4 = IndexClickListener(this, 2)
    mCallback3 = IndexClickListener(this, 1)
    invalidateAll()
  }

  public override fun setPackageInfo(packageInfo: PackageTypeItem?) {
    this.packageInfo = packageInfo
    synchronized(this) {
        // Bit 0x2 is outside executeBindings' masks, so a new packageInfo changes no view. It only
        // matters when onItemClick reads it at tap time.
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    // notify listeners of the bound variable
    notifyPropertyChanged(9)
    requestRebind()
  }

  public override fun setPackageItem(item: PackageTypeViewData?) {
    this.packageItem = item
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    // notify listeners of the bound variable
    notifyPropertyChanged(15)
    requestRebind()
  }

  /**
   * Source 1 (card) and source 2 (redeem button) both call onSelectButtonClicked with the item's
   * viewData. Other ids, or a null packageInfo, do nothing.
   */
  public override fun onItemClick(sourceId: Int) {
    if (sourceId != 1) {
      if (sourceId == 2) {
        val packageInfo: PackageTypeItem? = packageInfo
        if (packageInfo != null) {
          packageInfo.onSelectButtonClicked.invoke(packageInfo.viewData)
        }
      }
    }
    else {
      val packageInfo: PackageTypeItem? = packageInfo
      if (packageInfo != null) {
        packageInfo.onSelectButtonClicked.invoke(packageInfo.viewData)
      }
    }
  }

  public override fun executeBindings() {
    val dirtyFlags: Long = synchronized(this) {
        val flags = mDirtyFlags
        mDirtyFlags = 0L
        flags
    }
    val item: PackageTypeViewData? = packageItem
    // 0x5 selects the item bit and the invalidation bit. For example, after setPackageItem the
    // flags are 1, and 1 and 5 gives 1, so the texts are rebuilt but the listeners are left alone.
    val changed = dirtyFlags and 0x5L
    var illustration = 0
    var description: String? = null
    val title: String?
    val selectText: String?
    val contractingEnabled: Boolean
    val price: Money?
    if (changed != 0L) {
        val packageType: PackageType?
        if (item != null) {
            val context = root.context
            val type = item.packageType
            // At 25% over 90 days, the price is copied with the amount "8.30" and formatted to two
            // decimals; at 25% over 180 days the amount is "7.50". Every other package uses the
            // plural string, with durationDays as the quantity and the percentage and days as
            // arguments. For example, 10% over 30 days selects the quantity-30 form.
            description = if (type.reductionPercentage == 25 && type.durationDays == 90) {
                context.getString(R.string.zenvoMex_packageType_description_longerRuntime_android,
                        type.reductionPercentage, type.durationDays,
                        type.price.copy("8.30").formatMoney(2))
            } else if (type.reductionPercentage == 25 && type.durationDays == 180) {
                context.getString(R.string.zenvoMex_packageType_description_longerRuntime_android,
                        type.reductionPercentage, type.durationDays,
                        type.price.copy("7.50").formatMoney(2))
            } else {
                context.resources.getQuantityString(
                        R.plurals.zenvoMex_packageType_description,
                        type.durationDays, type.reductionPercentage, type.durationDays)
            }
            val titleContext = root.context
            title = titleContext.getString(R.string.zenvoMex_packageType_title,
                    item.packageType.reductionPercentage)
            val buttonContext = root.context
            // The label and the button's enabled state both follow isContractingEnabled, so a
            // suspended package shows the suspended label on a disabled button.
            selectText = if (item.isContractingEnabled) {
                buttonContext.getString(R.string.zenvoMex_packageType_selectButton)
            } else {
                buttonContext.getString(R.string.zenvoMex_packageType_selectButton_contractingSuspended)
            }
            contractingEnabled = item.isContractingEnabled
            packageType = item.packageType
            illustration = item.illustration
        } else {
            contractingEnabled = false
            description = null
            title = null
            selectText = null
            packageType = null
        }
        price = packageType?.price
    } else {
        contractingEnabled = false
        price = null
        title = null
        selectText = null
    }
    // Listeners are attached only on invalidation, which init triggers once.
    if ((dirtyFlags and 0x4L) != 0L) {
        cardView.setOnClickListener(mCallback3)
        redeemButton.setOnClickListener(mCallback4)
    }
    if (changed != 0L) {
        TextViewBindingAdapter.setText(subtitleView, description)
        iconView.setImageResource(illustration)
        setMoneyText(footerView, price)
        redeemButton.isEnabled = contractingEnabled
        TextViewBindingAdapter.setText(redeemButton, selectText)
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
      sViewsWithIds.put(R.id.cardRoot, 7)
    }
  }
}
