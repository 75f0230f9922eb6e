/*
 * Groupie list row for one billing address with a radio control. It passes its view data to a
 * binding and attaches click and accessibility handlers. The item itself is handed to the binding
 * through setItemState, so the binding can reach onDeleteClicked; this class never calls the
 * callback directly.
 */
package app.paymentdata.view

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding2.PaymentMethodBindingBase
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem
import androidx.core.view.ViewCompat

class BillingAddressItem(
    val viewData: BillingAddressViewData,
    val onDeleteClicked: (BillingAddressViewData) -> Unit
) : BindableItem<ViewBinding>() {

    override fun getLayout() = R.layout.billing_address_item

    /**
     * The id is derived from the hash of the address id, so the same address keeps its id across
     * list updates. Different ids whose hashes collide would share an item id.
     */
    override fun getItemId(): Long = viewData.billingAddress.id.hashCode().toLong()

    override fun bind(viewBinding: ViewBinding, position: Int) {
        (viewBinding as PaymentMethodBindingBase).apply {
            setState(viewData)
            setItemState(this@BillingAddressItem)
            root.let { itemView ->

                fun isSelected() = viewData.isSelected
                fun isInEditMode() = viewData.isEditing

                radio.apply {
                    // In edit mode the row announces an edit action; otherwise it announces a
                    // select action.
                    val buttonContentDescription =
                        if (isInEditMode()) R.string.general_editClickAction_contentDescription
                        else R.string.general_selectClickAction_contentDescription
                    setOnClickListener(RadioButtonClickListener(radioButton = this, root = itemView))
                    // The row view gets the content description together with the edit and
                    // selected state. The radio button itself gets only the selected state in the
                    // next call.
                    ViewCompat.setAccessibilityDelegate(
                        itemView,
                        ContentDescriptionAccessibilityDelegate(
                            contentDescriptionResId = buttonContentDescription,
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
                // Applies the values set above at once instead of on the next frame.
                executePendingBindings()
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return PaymentMethodBindingBase.bind(view)
    }
}
