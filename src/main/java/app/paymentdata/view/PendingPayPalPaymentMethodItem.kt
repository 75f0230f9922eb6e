/*
 * Groupie list row for a PayPal method that is still pending. It binds its view data and itself
 * into the pending_paypal_payment_method_item layout under a fixed item id.
 */
package app.paymentdata.view

import android.view.View
import app.databinding2.AbstractButtonItemBinding
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem

class PendingPayPalPaymentMethodItem(
  val viewData: PendingPayPalPaymentMethodViewData,
  val onRefreshClicked: () -> Unit
) : BindableItem<AbstractButtonItemBinding>() {

  // Constant id for the pending PayPal entry.
  override fun getItemId(): Long = 2074290843L

  override fun getLayout(): Int = R.layout.pending_paypal_payment_method_item

  override fun initializeViewBinding(view: View): AbstractButtonItemBinding =
    AbstractButtonItemBinding.bind(view)

  override fun bind(viewBinding: AbstractButtonItemBinding, position: Int) {
    viewBinding.setViewModel(viewData)
    viewBinding.setItem(this)
    // The root, icon and title are disabled on each bind whatever the view data holds, so the row
    // always renders as inactive.
    viewBinding.root.isEnabled = false
    viewBinding.mIcon.isEnabled = false
    viewBinding.mTitle.isEnabled = false
    viewBinding.executePendingBindings()
  }
}
