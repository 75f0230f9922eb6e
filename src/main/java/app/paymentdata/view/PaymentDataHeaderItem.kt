/*
 * Abstract Groupie list row for a section header. Subclasses fix a title, an optional footer and
 * whether a separator shows. bind fills the payment_data_header_item layout from these and gives
 * the header an InfoAccessibilityDelegate.
 */
package app.paymentdata.view

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import app.animation.InfoAccessibilityDelegate
import app.databinding2.AbstractFooterBinding
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem

abstract class PaymentDataHeaderItem(
  @StringRes private val titleResId: Int,
  @StringRes private val footerResId: Int,
  private val isSeparatorVisible: Boolean
) : BindableItem<AbstractFooterBinding>() {

  /**
   * The title resource id doubles as the stable item id, so two headers built with the same title
   * share one id.
   */
  override fun getItemId(): Long =
    titleResId.toLong()

  override fun getLayout(): Int =
    R.layout.payment_data_header_item

  override fun initializeViewBinding(view: View): AbstractFooterBinding =
    AbstractFooterBinding.bind(view)

  override fun bind(viewBinding: AbstractFooterBinding, position: Int) {
    viewBinding.separator.visibility = if (isSeparatorVisible) View.VISIBLE else View.GONE
    viewBinding.header.apply {
      setText(titleResId)
      ViewCompat.setAccessibilityDelegate(this, InfoAccessibilityDelegate())
    }

    viewBinding.footer.apply {
      // Zero stands for no footer. Clearing the text as well as hiding the view keeps a reused
      // binding from showing an earlier footer.
      if (footerResId != 0) {
        setText(footerResId)
        visibility = View.VISIBLE
      } else {
        text = null
        visibility = View.GONE
      }
    }

    viewBinding.executePendingBindings()
  }
}
