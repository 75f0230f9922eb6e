/*
 * Binds a ServiceAreaHeaderViewData to a button label, showing either the all-service-areas string
 * or a localized area name. Setting the view model sets bit 0x1 of mDirtyFlags and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, then rewrites the label
 * text if either bit was set.
 */
package app.coupon.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import vallavan.ServiceAreaHeaderViewData
import app.locale.LocaleUtils
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea

public class CouponServiceAreaBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : RedeemButtonBinding(component, view, bindings[1] as TextView, bindings[0] as LinearLayout) {
  /**
   * Starts at -1 (every bit set), so hasPendingBindings reports true until the first
   * executeBindings.
   */
  public var mDirtyFlags: Long = -1L

  public constructor(component: DataBindingComponent?, view: View) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null))

  init {
    buttonLabel.tag = null
    buttonContainer.tag = null
    // Registers this binding on the root view so data binding can find it again from that view.
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun setViewModel(viewModel: ServiceAreaHeaderViewData?) {
    this.viewModel = viewModel
    synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
    }
    // BR id of the bound variable
    notifyPropertyChanged(15)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var serviceAreaTextResult: String? = null
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      // Clearing while holding the lock means a setViewModel call that arrives during binding sets
      // its bit again, so that change is not lost.
      mDirtyFlags = 0
    }

    val viewModelLet = viewModel
  
    if ((dirtyFlags and 0x3L) != 0L) {
  
        // If the view model is null, the text stays null and the label is cleared.
        if (viewModelLet != null) {
          val context = root.context
          // read viewModel.couponServiceArea
          val viewModelCouponServiceArea = viewModelLet.couponServiceArea

          serviceAreaTextResult = when (viewModelCouponServiceArea) {
            is CouponServiceArea.Any -> context.getString(R.string.vallaVan_allServiceArea)
            is CouponServiceArea.Single -> viewModelCouponServiceArea.serviceArea.run { displayNames[LocaleUtils.getLocale(context).language] ?: displayNames[defaultLanguage] }
            else -> throw NoWhenBranchMatchedException()
          }
        }
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.buttonLabel, serviceAreaTextResult)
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

  public override fun invalidateAll(): Unit {
    synchronized(this) {
            // This assigns rather than ORs, but 0x2 alone is enough to trigger the full text
            // update.
            mDirtyFlags = 0x2L
        }
    super.requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    localFieldObj: Any?,
    localFieldMask: Int
  ): Boolean {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false
  }
}
