package app.paymentdata.view

import android.view.View
import app.databinding2.PaymentItemBindingBase
import io.jallalio.neptune.R
import items.BindingItem
import r3.q0_2

/**
 * The "no billing address" row. As a data class, equal view data yields an equal item.
 */
data class NoBillingAddressItem(private val viewData: NoBillingAddressViewData) : BindingItem() {

    override fun getLayout() = R.layout.no_billing_address_item

    /**
     * Int.hashCode returns the value itself, so this ID equals the string resource ID and is
     * constant for this single row.
     */
    override fun getItemId(): Long = R.string.paymentData_billingAddress_noBillingAddress.hashCode().toLong()

    override fun bind(viewBinding: s5.a_2, position: Int) {
        (viewBinding as PaymentItemBindingBase).apply {
            state = viewData
            root.let { itemView ->

                fun isSelected() = viewData.isSelected
                fun isInEditMode() = viewData.isEditing
                // This always resolves to the select wording, because the view data fixes it.
                fun getButtonContentDescription() = viewData.contentDescriptionResId

                selectedIndicator.apply {
                    setOnClickListener(RadioButtonClickListener(radio = this, itemView = itemView))
                    // The flags are captured at bind time, and new view data needs a rebind to
                    // update what is announced.
                    q0_2.m(
                        itemView,
                        ContentDescriptionAccessibilityDelegate(
                            buttonContentDescriptionResId = getButtonContentDescription(),
                            isEditing = isInEditMode(),
                            isSelected = isSelected(),
                            view = itemView
                        )
                    )
                    q0_2.m(
                        this,
                        SelectedStateAccessibilityDelegate(isSelected())
                    )
                }
                // Applies the bound state immediately, before the recycled row is drawn.
                executePendingBindings()
            }
        }
    }

    override fun initializeViewBinding(view: View): s5.a_2 {
        return PaymentItemBindingBase.bind(view)
    }
}
