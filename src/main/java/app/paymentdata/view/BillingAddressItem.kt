package app.paymentdata.view

import android.view.View
import app.databinding2.PaymentMethodBindingBase
import io.jallalio.neptune.R
import items.BindingItem
import r3.q0_2

/**
 * Selectable billing-address row. The binding reaches onDeleteClicked through itemState.
 */
class BillingAddressItem(
    private val viewData: BillingAddressViewData,
    val onDeleteClicked: (BillingAddressViewData) -> Unit
) : BindingItem() {

    override fun getLayout() = R.layout.billing_address_item

    /**
     * The item ID is derived from the address ID, so it stays the same for one address across list
     * updates.
     */
    override fun getItemId(): Long = viewData.billingAddress.id.hashCode().toLong()

    override fun bind(viewBinding: s5.a_2, position: Int) {
        (viewBinding as PaymentMethodBindingBase).apply {
            state = viewData
            itemState = this@BillingAddressItem
            root.let { itemView ->

                fun isSelected() = viewData.isSelected
                fun isInEditMode() = viewData.isEditing

                selectedIndicator.apply {
                    // In edit mode the indicator is announced as an edit action instead of a
                    // select action.
                    val buttonContentDescription =
                        if (isInEditMode()) R.string.general_editClickAction_contentDescription
                        else R.string.general_selectClickAction_contentDescription
                    setOnClickListener(RadioButtonClickListener(radio = this, itemView = itemView))
                    // The row delegate captures the edit and selection flags at bind time. Changed
                    // view data needs a rebind before accessibility output follows it.
                    q0_2.m(
                        itemView,
                        ContentDescriptionAccessibilityDelegate(
                            buttonContentDescriptionResId = buttonContentDescription,
                            isEditing = isInEditMode(),
                            isSelected = isSelected(),
                            view = itemView
                        )
                    )
                    // The indicator gets its own delegate, so its selected state is announced
                    // apart from the row.
                    q0_2.m(
                        this,
                        SelectedStateAccessibilityDelegate(isSelected())
                    )
                }
                // Applies the binding variables set above right away, so a recycled row never
                // shows the previous address.
                executePendingBindings()
            }
        }
    }

    override fun initializeViewBinding(view: View): s5.a_2 {
        return PaymentMethodBindingBase.bind(view)
    }
}
