package io.jallalio.neptune.feature.payment.data.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.jallalio.neptune.R
import views.ToolbarBinding

/**
 * View binding of the add-payment-method screen (P14, written from its caller
 * AddPaymentMethodFragment): the toolbar include and the list of payment method types.
 */
class AddPaymentMethodFragmentBinding private constructor(
    private val rootView: LinearLayout,
    val items: RecyclerView,
    val toolbarBinding: ToolbarBinding,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AddPaymentMethodFragmentBinding = AddPaymentMethodFragmentBinding(
            view as LinearLayout,
            view.findViewById(R.id.items),
            ToolbarBinding.bind(view.findViewById(R.id.toolbarLayout)),
        )
    }
}
