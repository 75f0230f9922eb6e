/*
 * Renders one package contract as a card through data binding. The stable id comes from the hash
 * of the contract id. Equality rests on the whole view data, so Groupie keeps the row's identity
 * but rebinds it whenever any field changes, such as the validity end.
 */
package app.redeemcode.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.CardDataBinding
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem

class PackageContractItem(val viewData: PackageContractViewData) : BindableItem<CardDataBinding>() {

    override fun getItemId(): Long {
        return viewData.packageContract.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.package_contract_item
    }

    /**
     * The new view data is applied at once rather than on the next frame, so a recycled view never
     * keeps showing the previous contract.
     */
    override fun bind(viewBinding: CardDataBinding, position: Int) {
        viewBinding.item = viewData
        viewBinding.invalidateAll()
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): CardDataBinding {
        return DataBindingUtil.bind<CardDataBinding>(view)!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageContractItem) return false

        if (viewData != other.viewData) return false

        return true
    }

    override fun hashCode(): Int {
        return viewData.hashCode()
    }

    override fun toString(): String {
        return "PackageContractItem(viewData=$viewData)"
    }
}
