package app.databinding

import a4.d_2
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.f_2
import com.google.android.material.card.MaterialCardView
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import app.binding3.BindingAdapters
import app.databinding.callback.OnClickListener
import app.money.MoneyFormat
import app.packages.PackageType
import app.redeemcode.ui.PackageTypeItem
import app.redeemcode.ui.PackageTypeViewData
import app.ui.text.TextViews

public class PackageTypeItemBinding private constructor(
  bindingComponent: f_2,
  root: View,
  bindings: Array<Any?>,
) : PackageTypeDataBinding(
    bindingComponent,
    root,
    bindings[1] as MaterialCardView,
    bindings[4] as TextView,
    bindings[2] as ImageView,
    bindings[0] as FrameLayout,
    bindings[5] as TextView,
    bindings[6] as Button,
    bindings[3] as TextView,
), OnClickListener.Listener {
  public var mDirtyFlags: Long = -1L

  public val mCallback4: OnClickListener

  public val mCallback3: OnClickListener

  public constructor(bindingComponent: f_2, root: View) : this(
      bindingComponent,
      root,
      ViewDataBinding.q(bindingComponent, root, 8, null, sViewsWithIds),
  )

  init {
    this.cardView.setTag(null)
    this.descriptionView.setTag(null)
    this.iconView.setTag(null)
    this.rootLayout.setTag(null)
    this.priceView.setTag(null)
    this.selectButton.setTag(null)
    this.titleView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // listeners
    mCallback4 = OnClickListener(this, 2)
    // Id 1 is the card and id 2 the select button. onItemClick tells them apart by these ids.
    mCallback3 = OnClickListener(this, 1)
    o()
  }

  public override fun setPackageInfo(packageInfo: PackageTypeItem?) {
    this.packageInfo = packageInfo
    synchronized(this) {
        // packageInfo is read only on click, so its bit 0x2 is outside the 0x5 mask and setting it
        // alone writes no view.
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    // notify listeners of the bound variable
    g(9)
    x()
  }

  public override fun setPackageItem(item: PackageTypeViewData?) {
    this.packageItem = item
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    // notify listeners of the bound variable
    g(15)
    x()
  }

  /**
   * Card and select button both pass viewData to onSelectButtonClicked. With a null packageInfo
   * the click is a no-op.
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

  public override fun j() {
    val dirtyFlags: Long = synchronized(this) {
        val flags = mDirtyFlags
        mDirtyFlags = 0L
        flags
    }
    val item: PackageTypeViewData? = packageItem
    // 0x5 is the packageItem bit 0x1 plus the full-rebind bit 0x4.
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
            val context = e.context
            val type = item.packageType
            // The first match wins. The two matchesDuration cases use the longerRuntime text, each
            // with its own fixed amount given to price.copy. Every other type gets the plural
            // text.
            description = if (PackageTypeViewData.matchesDuration(type, 25, 90)) {
                context.getString(R.string.zenvoMex_packageType_description_longerRuntime_android,
                        type.reductionPercentage, type.durationDays,
                        MoneyFormat.formatMoney(type.price.copy("8.30"), 2))
            } else if (PackageTypeViewData.matchesDuration(type, 25, 180)) {
                context.getString(R.string.zenvoMex_packageType_description_longerRuntime_android,
                        type.reductionPercentage, type.durationDays,
                        MoneyFormat.formatMoney(type.price.copy("7.50"), 2))
            } else {
                // durationDays picks the plural form and is also the second format argument.
                context.resources.getQuantityString(
                        R.plurals.zenvoMex_packageType_description,
                        type.durationDays, type.reductionPercentage, type.durationDays)
            }
            val titleContext = e.context
            title = titleContext.getString(R.string.zenvoMex_packageType_title,
                    item.packageType.reductionPercentage)
            val buttonContext = e.context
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
        // price is null when item is null, so the price view is cleared.
        price = packageType?.price
    } else {
        // Nothing relevant changed. These values are unused because the view block below is
        // skipped.
        contractingEnabled = false
        price = null
        title = null
        selectText = null
    }
    // Listeners are attached only on a full rebind, which o() triggers by setting 0x4.
    if ((dirtyFlags and 0x4L) != 0L) {
        cardView.setOnClickListener(mCallback3)
        selectButton.setOnClickListener(mCallback4)
    }
    if (changed != 0L) {
        d_2.a(descriptionView, description)
        // illustration stays 0 when item is null.
        BindingAdapters.setIconRes(iconView, illustration)
        TextViews.setMoneyText(priceView, price)
        // The button is disabled when contracting is suspended or item is null.
        selectButton.isEnabled = contractingEnabled
        d_2.a(selectButton, selectText)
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
      sViewsWithIds.put(R.id.cardRoot, 7)
    }
  }
}
