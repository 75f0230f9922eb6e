/*
 * Binds a payment-method row. The view model drives the icon, label, card number, enabled states,
 * radio and progress animation, while `item` only supplies the target for delete clicks. Values
 * that differ by kind come from `when` expressions over the four payment-method classes; the
 * pending PayPal case logs an error and falls back to empty or PayPal values. Setters and
 * `invalidateAll` record bits in `mDirtyFlags` (0x1 view model, 0x2 item, 0x4 full invalidate) and
 * request a rebind. `executeBindings` then consumes those bits under the lock.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.airbnb.lottie.LottieAnimationView
import io.jallalio.neptune.R
import app.paymentdata.view.PaymentMethodItem
import app.paymentdata.view.PaymentMethodViewData
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import callback.OnClickListener
import app.ui.text.ViewBindingAdapter
import app.payment.methods.getCardIcon
import app.payment.methods.getCardLabel
import logging.Logger

class PaymentMethodItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractRadioItemBinding(
    root,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
    bindings[0] as LinearLayout,
    bindings[6] as RadioButton,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[5] as LottieAnimationView,
    bindingComponent
), OnClickListener.Listener {

  /**
   * Starts with every bit set, but `invalidateAll` in the init block replaces it with 0x4 before
   * any setter runs.
   */
  var mDirtyFlags = -1L
  val mCallback: OnClickListener

  /**
   * Nine slots: 0–6 become the views passed to the base class, and `sViewsWithIds` places
   * `infoContainer` and `selectedIndicatorContainer` in slots 7 and 8.
   */
  constructor(
      bindingComponent: DataBindingComponent?,
      root: View
  ) : this(
      bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
  )

  override fun setItem(item: PaymentMethodItem?) {
    mItem = item
    synchronized(this) {
      // `executeBindings` never reads bit 0x2, because the click handler reads `mItem` directly
      // when the delete icon is tapped.
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    // data-binding variable id of the item
    notifyPropertyChanged(9)
    super.requestRebind()
  }

  override fun setViewModel(viewModel: PaymentMethodViewData?) {
    mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    // data-binding variable id of the view model
    notifyPropertyChanged(15)
    super.requestRebind()
  }

  /**
   * With a single callback (id 1), `sourceId` is not needed. A null item turns the click into a
   * no-op.
   */
  override fun _internalCallbackOnClick(sourceId: Int) {
    val item = mItem
    if (item != null) {
      item.onDeleteClicked(item.viewData)
    }
  }

    /**
     * Ids other than 9 and 15 return false, which leaves the variable unhandled by this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            9 -> setItem(variable as PaymentMethodItem?)
            15 -> setViewModel(variable as PaymentMethodViewData?)
            else -> return false
        }
        return true
    }

  override fun executeBindings() {
    var dirtyFlags: Long
    // Taking and clearing the bits under the lock lets setter calls made during binding survive
    // into the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = mViewModel
    // Mask 0x5 rebinds on a new view model or a full invalidate. Flags of 0x2 alone (only
    // `setItem`) give 0, and the views stay untouched.
    val viewModelDirty = dirtyFlags and 0x5L
    var viewModelCardNumber: String? = null
    var viewModelIsSelectedIndicatorVisible = false
    var viewModelPaymentMethodContentDescription: Int? = null
    var viewModelIsEnabled = false
    var viewModelIsContentEnabled = false
    var viewModelPaymentMethodIcon = 0
    var viewModelIsSelectedProgressIndicatorVisible = false
    var viewModelDeleteVisible = false
    var viewModelIsSelected = false
    var viewModelPaymentMethodLabel: String? = null
    var viewModelIsCardNumberVisible = false
    // With a null view model, the defaults reach the views: texts are cleared, the delete icon,
    // title, radio and animation are gone, everything is disabled, and the icon resource is 0.
    if (viewModelDirty != 0L && viewModel != null) {
      val context = root.context
      val paymentMethod = viewModel.paymentMethod
      // A card shows its last two digits through the long card-number template, while Google Pay
      // and PayPal show no number.
      viewModelCardNumber = when (paymentMethod) {
        is CardPaymentMethod -> context.getString(
            R.string.paymentData_paymentMethods_cardNumber_long, paymentMethod.lastTwoNumbers)
        is GooglePayPaymentMethod, is PayPalPaymentMethod -> null
        is PendingPayPalPaymentMethod -> {
          // In each of these `when` expressions, pending PayPal is logged as an error and given a
          // neutral value rather than throwing.
          Logger.error("$paymentMethod can't reach here")
          null
        }
      }
      viewModelDeleteVisible = viewModel.isDeleteVisible
      viewModelIsCardNumberVisible = when (paymentMethod) {
        is CardPaymentMethod -> true
        is GooglePayPaymentMethod, is PayPalPaymentMethod -> false
        is PendingPayPalPaymentMethod -> {
          Logger.error("$paymentMethod can't reach here")
          false
        }
      }
      viewModelIsSelectedIndicatorVisible = viewModel.isSelectedIndicatorVisible
      // Only PayPal gets a content description. It is kept as a string resource id and resolved
      // when the views are updated.
      viewModelPaymentMethodContentDescription = when (paymentMethod) {
        is CardPaymentMethod, is GooglePayPaymentMethod -> null
        is PayPalPaymentMethod -> R.string.paymentData_paymentMethods_payPal_logo_contentDescription
        is PendingPayPalPaymentMethod -> {
          Logger.error("$paymentMethod can't reach here")
          null
        }
      }
      viewModelIsEnabled = viewModel.isEnabled
      viewModelIsContentEnabled = viewModel.isContentEnabled
      viewModelIsSelected = viewModel.isSelected
      // Card icons come from the card type, and pending PayPal falls back to the PayPal logo.
      viewModelPaymentMethodIcon = when (paymentMethod) {
        is CardPaymentMethod -> paymentMethod.cardType.getCardIcon()
        is GooglePayPaymentMethod -> R.drawable.ic_google_pay
        is PayPalPaymentMethod -> R.drawable.ic_paypal
        is PendingPayPalPaymentMethod -> {
          Logger.error("$paymentMethod can't reach here")
          R.drawable.ic_paypal
        }
      }
      // PayPal's label is the account email. Google Pay uses a fixed string, and cards use a label
      // derived from the card type.
      viewModelPaymentMethodLabel = when (paymentMethod) {
        is CardPaymentMethod -> paymentMethod.cardType.getCardLabel(context)
        is GooglePayPaymentMethod -> context.getString(R.string.paymentData_paymentMethods_googlePay)
        is PayPalPaymentMethod -> paymentMethod.email
        is PendingPayPalPaymentMethod -> {
          Logger.error("$paymentMethod can't reach here")
          null
        }
      }
      viewModelIsSelectedProgressIndicatorVisible = viewModel.isSelectedProgressIndicatorVisible
    }
    // Attached only on a full invalidate, such as the construction pass, not on every view-model
    // change.
    if (dirtyFlags and 0x4L != 0L) {
      mIcon.setOnClickListener(mCallback)
    }
    if (viewModelDirty != 0L) {
      ViewBindingAdapter.setVisibleOrGone(mIcon, viewModelDeleteVisible)
      TextViewBindingAdapter.setText(mTitle, viewModelCardNumber)
      ViewBindingAdapter.setVisibleOrGone(mTitle, viewModelIsCardNumberVisible)
      // A null id clears the description instead of resolving a resource.
      mCheckIcon.contentDescription = viewModelPaymentMethodContentDescription?.let { root.context.getString(it) }
      // The container follows `isEnabled`, while the icon and subtitle follow `isContentEnabled`,
      // so the two can differ.
      mCheckIcon.setEnabled(viewModelIsContentEnabled)
      mCheckIcon.setImageResource(viewModelPaymentMethodIcon)
      mSubtitle.setEnabled(viewModelIsContentEnabled)
      TextViewBindingAdapter.setText(mSubtitle, viewModelPaymentMethodLabel)
      mContainer.setEnabled(viewModelIsEnabled)
      CompoundButtonBindingAdapter.setChecked(mRadio, viewModelIsSelected)
      ViewBindingAdapter.setVisibleOrGone(mRadio, viewModelIsSelectedIndicatorVisible)
      ViewBindingAdapter.setVisibleOrGone(mAnimation, viewModelIsSelectedProgressIndicatorVisible)
    }
  }

  /**
   * True while any bit is set, including 0x2, which alone changes no view.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Overwrites pending bits with 0x4, which alone still rebinds the listener and every view-model
   * view.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L
    }
    super.requestRebind()
  }

  /**
   * No observable fields are tracked, so this never asks for a rebind.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.infoContainer, 7)
      sViewsWithIds.put(R.id.selectedIndicatorContainer, 8)
    }
  }

  /**
   * Clears the layout tags used during mapping and registers this binding on the root. `mCallback`
   * is created before `invalidateAll` because the pass that call requests hands it to `mIcon`.
   */
  init {
    mIcon.setTag(null)
    mTitle.setTag(null)
    mCheckIcon.setTag(null)
    mSubtitle.setTag(null)
    mContainer.setTag(null)
    mRadio.setTag(null)
    mAnimation.setTag(null)
    root.setTag(R.id.dataBinding, this)
    mCallback = OnClickListener(this, 1)
    invalidateAll()
  }
}
