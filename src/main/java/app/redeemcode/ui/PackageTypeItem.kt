package app.redeemcode.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.PaymentPackageCardDataBinding
import io.jallalio.neptune.R
import kl.a_2

class PackageTypeItem(
    val viewData: PackageTypeViewData,
    val onSelectButtonClicked: (PackageTypeViewData) -> Unit,
) : a_2<PaymentPackageCardDataBinding>() {

    /**
     * Uses packageId only, while equals also compares the click callback.
     */
    override fun h(): Long {
        return viewData.packageType.packageId.hashCode().toLong()
    }

    override fun i(): Int {
        return R.layout.package_type_item
    }

    override fun m(viewBinding: PaymentPackageCardDataBinding, position: Int) {
        viewBinding.packageItem = viewData
        viewBinding.packageInfo = this

        viewBinding.executePendingBindings()

        // These are set after executePendingBindings, so they override any values the layout
        // binding applied.
        val isContractingEnabled = viewData.isContractingEnabled
        viewBinding.cardView.isClickable = isContractingEnabled
        viewBinding.cardView.isFocusable = viewData.isContractingEnabled
    }

    override fun o(view: View): PaymentPackageCardDataBinding {
        return ViewDataBinding.h(R.layout.package_type_item, view, null) as PaymentPackageCardDataBinding
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageTypeItem) return false

        if (viewData != other.viewData) return false
        // A newly created lambda never equals an earlier one, so items rebuilt with new lambdas
        // compare unequal even with the same viewData.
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
