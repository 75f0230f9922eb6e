/*
 * Groupie list row for one saved payment method. getItemId derives a stable id from the kind of
 * payment method. bind hands the view data and the item itself to the radio item binding and sends
 * radio button taps on to the row's root view. It also installs accessibility delegates on the
 * root and the radio button, built from isSelected, isEditing and isDeleteVisible.
 */
package app.paymentdata.view

import android.view.View
import androidx.core.view.ViewCompat
import app.databinding2.AbstractRadioItemBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import com.xwray.groupie.viewbinding.BindableItem

class PaymentMethodItem(
  val viewData: PaymentMethodViewData,
  val onDeleteClicked: (PaymentMethodViewData) -> Unit
) : BindableItem<AbstractRadioItemBinding>() {

  override fun getItemId(): Long {
    // A card is keyed by its card type name and last two numbers. For example, a type named VISA
    // ending in 42 gives credit_card_VISA42, so two cards of one type with the same last two
    // numbers get the same id.
    val id = when (val paymentMethod = viewData.paymentMethod) {
      is CardPaymentMethod ->
        "credit_card_${paymentMethod.cardType.name}${paymentMethod.lastTwoNumbers}"
      is PayPalPaymentMethod ->
        "paypal_${paymentMethod.email}"
      is PendingPayPalPaymentMethod ->
        "pending_paypal"
      is GooglePayPaymentMethod ->
        "google_pay"
    }
    // The key string is hashed to an Int and widened to Long, so distinct keys can still collide.
    return id.hashCode().toLong()
  }

  override fun getLayout(): Int =
    R.layout.payment_method_item

  override fun initializeViewBinding(view: View): AbstractRadioItemBinding =
    AbstractRadioItemBinding.bind(view)

  override fun bind(viewBinding: AbstractRadioItemBinding, position: Int) {
    val viewModel: PaymentMethodViewData = viewData

    viewBinding.setViewModel(viewModel)
    viewBinding.setItem(this)
    val root = viewBinding.root
    val radioButton = viewBinding.mRadio

    val isSelected = viewModel.isSelected
    val isEditing = viewModel.isEditing

    // Set up custom click listener
    radioButton.setOnClickListener(RadioButtonClickListener(radioButton, root))

    // While editing, the label is the delete text only if delete is visible; otherwise it is null
    // and the root gets no extra click action. Outside editing it is always the select text.
    val deleteClickActionStringResource = if (isEditing) {
      R.string.general_deleteClickAction_contentDescription.takeIf { viewModel.isDeleteVisible }
    } else {
      R.string.general_selectClickAction_contentDescription
    }
    // Root view gets a click action labelled "delete" while editing (only if delete is visible)
    // or "select" otherwise; outside editing mode it is not checkable but reports its selected state.
    ViewCompat.setAccessibilityDelegate(
      root,
      ContentDescriptionAccessibilityDelegate(
        contentDescriptionResId = deleteClickActionStringResource,
        isEditing = isEditing,
        isSelected = isSelected,
        root = root
      )
    )

    // Radio button is reported as selected or not selected instead of checkable.
    ViewCompat.setAccessibilityDelegate(
      radioButton,
      SelectedStateAccessibilityDelegate(isSelected = isSelected)
    )

    // Applies the bound view model and item to the views now instead of waiting for the next
    // frame.
    viewBinding.executePendingBindings()
  }
}
