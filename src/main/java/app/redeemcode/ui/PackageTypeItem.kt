/*
 * Shows one purchasable package type as a card. bind hands both the view data and the item itself
 * to the layout's binding, then lets the card take clicks only when contracting is allowed. equals
 * and hashCode include the click callback, so an item built with a different callback instance
 * counts as changed even when its data is the same.
 */
package app.redeemcode.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PaymentPackageCardDataBinding
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem

class PackageTypeItem(
    val viewData: PackageTypeViewData,
    val onSelectButtonClicked: (PackageTypeViewData) -> Unit,
) : BindableItem<PaymentPackageCardDataBinding>() {

    override fun getItemId(): Long {
        return viewData.packageType.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.package_type_item
    }

    override fun bind(viewBinding: PaymentPackageCardDataBinding, position: Int) {
        // Passing the item itself as a second variable gives the layout access to its public
        // properties, including onSelectButtonClicked.
        viewBinding.setPackageItem(viewData)
        viewBinding.setPackageInfo(this)

        viewBinding.executePendingBindings()

        // Both flags are set on every bind because a recycled card view may still hold the state
        // of a previous item.
        val isContractingEnabled = viewData.isContractingEnabled
        viewBinding.cardView.isClickable = isContractingEnabled
        viewBinding.cardView.isFocusable = viewData.isContractingEnabled
    }

    override fun initializeViewBinding(view: View): PaymentPackageCardDataBinding {
        return DataBindingUtil.bind<PaymentPackageCardDataBinding>(view)!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageTypeItem) return false

        if (viewData != other.viewData) return false
        if (onSelectButtonClicked != other.onSelectButtonClicked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewData.hashCode()
        result = 31 * result + onSelectButtonClicked.hashCode()
        return result
    }

    override fun toString(): String {
        return "PackageTypeItem(viewData=$viewData, onSelectButtonClicked=$onSelectButtonClicked)"
    }
}
