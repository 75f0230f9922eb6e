package app.paymentmethod.ui

import android.view.View
import app.databinding2.AbstractItemBinding
import io.jallalio.neptune.R
import kl.a_2

class PaymentMethodTypeItem(
    private val viewData: PaymentMethodTypeViewData
) :
    a_2<AbstractItemBinding>() {

    /**
     * The value comes only from the payment method type, so two items of the same type that differ
     * in isAvailable return the same value.
     */
    override fun h() = viewData.type.hashCode().toLong()
    override fun i() = R.layout.payment_method_type_item

    override fun m(viewBinding: AbstractItemBinding, position: Int) {
        with(viewBinding) {
            item = viewData
            l()
            // Only credit cards get a tint; for other types null is assigned, which also removes
            // any tint set by an earlier bind of this view.
            mIcon.imageTintList = viewData.tintColorRes?.let { e3.a_2.b(mIcon.context, it) }
        }
    }

    override fun o(view: View): AbstractItemBinding = AbstractItemBinding.bind(view)
}
