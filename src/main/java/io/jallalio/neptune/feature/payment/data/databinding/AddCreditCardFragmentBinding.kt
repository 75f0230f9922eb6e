package io.jallalio.neptune.feature.payment.data.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.core.design.components.textfield.TextInput
import views.ToolbarBinding

/**
 * View binding of the add-credit-card screen (P14, written from its callers AddCreditCardFragment
 * and SubmitCardListener): the toolbar include, the card logo, the three card inputs and the save
 * button.
 */
class AddCreditCardFragmentBinding private constructor(
    private val rootView: LinearLayout,
    val toolbarBinding: ToolbarBinding,
    val cardLogo: ImageView,
    val cardNumberInput: TextInput,
    val expirationDateInput: TextInput,
    val securityCodeInput: TextInput,
    val saveButton: PrimaryButton,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AddCreditCardFragmentBinding = AddCreditCardFragmentBinding(
            view as LinearLayout,
            ToolbarBinding.bind(view.findViewById(R.id.toolbarLayout)),
            view.findViewById(R.id.cardLogo),
            view.findViewById(R.id.cardNumberInput),
            view.findViewById(R.id.expirationDateInput),
            view.findViewById(R.id.securityCodeInput),
            view.findViewById(R.id.saveButton),
        )
    }
}
