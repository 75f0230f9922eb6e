/*
 * Groupie list row for one payment method type: it binds PaymentMethodTypeViewData into the
 * data-bound layout and then applies the optional icon tint.
 */
package app.paymentmethod.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding2.AbstractItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import io.jallalio.neptune.R

class PaymentMethodTypeItem(
    internal val viewData: PaymentMethodTypeViewData
) :
    BindableItem<AbstractItemBinding>() {

    /**
     * The ID comes from the type alone, so two items with the same type share an ID even when
     * their availability differs.
     */
    override fun getItemId() = viewData.type.hashCode().toLong()
    override fun getLayout() = R.layout.payment_method_type_item

    override fun bind(viewBinding: AbstractItemBinding, position: Int) {
        with(viewBinding) {
            setItem(viewData)
            executePendingBindings()
            mIcon.imageTintList = viewData.tintColorRes?.let { ContextCompat.getColorStateList(mIcon.context, it) }
        }
    }

    override fun initializeViewBinding(view: View): AbstractItemBinding = AbstractItemBinding.bind(view)
}
