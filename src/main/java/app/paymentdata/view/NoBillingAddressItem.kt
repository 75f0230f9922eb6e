/*
 * List row for choosing no billing address. Its click and accessibility setup matches
 * BillingAddressItem, but it uses a different binding and has no delete callback or item
 * reference. Its content description is always the fixed select action taken from its view data,
 * whatever the edit mode.
 */
package app.paymentdata.view

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding2.PaymentItemBindingBase
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem
import androidx.core.view.ViewCompat

/**
 * Because this is a data class, items with equal view data compare equal.
 */
data class NoBillingAddressItem(private val viewData: NoBillingAddressViewData) : BindableItem<ViewBinding>() {

    override fun getLayout() = R.layout.no_billing_address_item

    /**
     * The id comes from a string resource constant, so every instance has the same fixed id.
     */
    override fun getItemId(): Long = R.string.paymentData_billingAddress_noBillingAddress.hashCode().toLong()

    override fun bind(viewBinding: ViewBinding, position: Int) {
        (viewBinding as PaymentItemBindingBase).apply {
            setState(viewData)
            root.let { itemView ->

                fun isSelected() = viewData.isSelected
                fun isInEditMode() = viewData.isEditing
                // Unlike BillingAddressItem, edit mode does not change this description.
                fun getButtonContentDescription() = viewData.contentDescriptionResId

                radio.apply {
                    // Clicks on the radio go to the same listener type as in BillingAddressItem,
                    // which is given both the button and the row view.
                    setOnClickListener(RadioButtonClickListener(radioButton = this, root = itemView))
                    ViewCompat.setAccessibilityDelegate(
                        itemView,
                        ContentDescriptionAccessibilityDelegate(
                            contentDescriptionResId = getButtonContentDescription(),
                            isEditing = isInEditMode(),
                            isSelected = isSelected(),
                            root = itemView
                        )
                    )
                    ViewCompat.setAccessibilityDelegate(
                        this,
                        SelectedStateAccessibilityDelegate(isSelected())
                    )
                }
                executePendingBindings()
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return PaymentItemBindingBase.bind(view)
    }
}
