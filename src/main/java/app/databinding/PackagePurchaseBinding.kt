package app.databinding

import a4.d_2
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.f_2
import com.facebook.shimmer.ShimmerFrameLayout
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentRequest
import app.action2.AnalyticsAction
import app.databinding.callback.OnClickListener
import app.datetime.DateFormatsKt
import app.ui.text.TextViews
import app.ui3.Views
import app.util.LocaleUtils
import app.util.event.Event

public class PackagePurchaseBinding private constructor(
  bindingComponent: f_2,
  root: View,
  bindings: Array<Any?>,
) : PackagePurchaseDataBinding(
    bindingComponent,
    root,
    bindings[7] as LinearLayout,
    bindings[3] as TextView,
    bindings[2] as ShimmerFrameLayout,
    bindings[5] as PrimaryButton,
    bindings[0] as NestedScrollView,
    bindings[4] as TextView,
    bindings[6] as TextView,
    bindings[1] as TextView,
), OnClickListener.Listener {
  /**
   * All bits set, so a first j() sees every field as changed.
   */
  public var mDirtyFlags: Long = -1L

  public val mCallback1: OnClickListener

  public constructor(bindingComponent: f_2, root: View) : this(
      bindingComponent,
      root,
      ViewDataBinding.q(bindingComponent, root, 12, null, sViewsWithIds),
  )

  init {
    this.descriptionView.setTag(null)
    this.shimmerView.setTag(null)
    this.purchaseButton.setTag(null)
    this.scrollView.setTag(null)
    this.priceView.setTag(null)
    this.paymentMethodView.setTag(null)
    this.titleView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // listeners
    mCallback1 = OnClickListener(this, 1)
    o()
  }

  public override fun setViewModel(viewModel: PackagePurchaseViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
        // Bit 0x2 marks viewModel as changed. It is one of the bits in the 0x7 mask in j().
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    // notify listeners of the bound variable
    g(16)
    x()
  }

  /**
   * Acts only in ReadyForOrder. A null viewModel or any other state makes the click a no-op.
   */
  public override fun onItemClick(sourceId: Int) {
    val viewModel: PackagePurchaseViewModel? = viewModel
    if (viewModel != null) {
        val state = viewModel.viewState.d()
        val readyForOrder = if (state is PackagePurchaseViewModel.ViewState.PricedState.ReadyForOrder) {
            state
        } else {
            null
        }
        if (readyForOrder != null) {
            val packageType = viewModel.packageType
            val price: Money = packageType.price
            // The order is tracked before loading starts, so a click that passes the state check
            // is always reported.
            val action = AnalyticsAction.ZenvoMexOrder(
                    AnalyticsAction.ZenvoMexOrder.Kind.Discount,
                    packageType.reductionPercentage,
                    price)
            viewModel.analytics.track(action)
            // The message is cleared and loading shown before the PreparePayment effect is posted.
            viewModel.message = null
            viewModel.isLoading.j(true)
            val paymentMethod = readyForOrder.paymentMethod
            val paymentPackage = readyForOrder.paymentPackage
            val request = PreparePaymentRequest(paymentPackage, price, paymentMethod,
                    "moia-payment-packages-adyencheckout")
            val events = viewModel.events
            val effect = PackagePurchaseViewModel.ViewEffect.PreparePayment(request)
            events.j(Event(effect))
        }
    }
  }

  public override fun j() {
    val dirtyFlags: Long = synchronized(this) {
        val flags = mDirtyFlags
        mDirtyFlags = 0L
        flags
    }
    val viewModel: PackagePurchaseViewModel? = viewModel
    // 0x7 is viewState 0x1 (set in v()), viewModel 0x2 and full rebind 0x4.
    val changed = dirtyFlags and 0x7L
    var description: String? = null
    var descriptionVisible = false
    var isLoading = false
    var paymentMethodEnabled = false
    var price: Money? = null
    var orderEnabled = false
    var title: String? = null
    var orderLoading = false
    var orderText: String? = null
    if (changed != 0L) {
        val viewState = viewModel?.viewState
        // Registers viewState as local field 0, so its changes come back through v() and set bit
        // 0x1.
        E(0, viewState)
        val state = viewState?.d()
        if (state != null) {
            val context = e.context
            isLoading = state is PackagePurchaseViewModel.ViewState.Loading
            // Loading, Ordering, ReadyForOrder and PaymentMethodLoading show the idle text, and
            // PaymentError its own. Any other state throws NoWhenBranchMatchedException.
            orderText = if (isLoading
                    || state is PackagePurchaseViewModel.ViewState.PricedState.Ordering
                    || state is PackagePurchaseViewModel.ViewState.PricedState.ReadyForOrder
                    || state is PackagePurchaseViewModel.ViewState.PricedState.PaymentMethodLoading) {
                context.getString(R.string.zenvoMex_packagePurchase_orderButton_idle)
            } else if (state is PackagePurchaseViewModel.ViewState.PricedState.PaymentError) {
                context.getString(R.string.zenvoMex_packagePurchase_orderButton_paymentError)
            } else {
                throw NoWhenBranchMatchedException()
            }
            // The payment method stays selectable except while loading the screen or the payment
            // method.
            paymentMethodEnabled = !isLoading
                    && state !is PackagePurchaseViewModel.ViewState.PricedState.PaymentMethodLoading
            orderLoading = isLoading
                    || state is PackagePurchaseViewModel.ViewState.PricedState.Ordering
                    || state is PackagePurchaseViewModel.ViewState.PricedState.PaymentMethodLoading
            val isPriced = state is PackagePurchaseViewModel.ViewState.PricedState
            price = state.price
            orderEnabled = state is PackagePurchaseViewModel.ViewState.PricedState.ReadyForOrder
            val titleContext = e.context
            title = titleContext.getString(R.string.zenvoMex_packageType_title,
                    state.reductionPercentage)
            val descriptionContext = e.context
            // Loading gives an empty description, and priced states a validity date in the user's
            // locale. Any other state throws.
            description = if (isLoading) {
                ""
            } else if (state is PackagePurchaseViewModel.ViewState.PricedState) {
                descriptionContext.getString(
                        R.string.zenvoMex_packagePurchase_description,
                        DateFormatsKt.formatZonedDate(state.validityEnd,
                                LocaleUtils.getLocale(descriptionContext)))
            } else {
                throw NoWhenBranchMatchedException()
            }
            // The description shows only for priced states, so Loading hides it.
            descriptionVisible = isPriced
        }
    }
    // With a null viewModel or state, the defaults above are written. The button is disabled with
    // no text, the shimmer hidden and the price null.
    if (changed != 0L) {
        d_2.a(descriptionView, description)
        Views.setVisible(descriptionView, descriptionVisible)
        Views.setVisible(shimmerView, isLoading)
        purchaseButton.isEnabled = orderEnabled
        purchaseButton.setText(orderText)
        purchaseButton.setLoading(orderLoading)
        TextViews.setMoneyText(priceView, price)
        paymentMethodView.isEnabled = paymentMethodEnabled
        d_2.a(titleView, title)
    }
    // The click listener is attached only on a full rebind, not on every state change.
    if ((dirtyFlags and 0x4L) != 0L) {
        purchaseButton.setOnClickListener(mCallback1)
    }
  }

  public override fun n(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun o() {
    synchronized(this) {
        mDirtyFlags = 4L
    }
    x()
  }

  public override fun v(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
    var changed = false
    // Only fieldId 0 on local field 0 marks bit 0x1. Every other notification reports no change.
    if (localFieldId != 0) {
        return false
    }
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            changed = true
        }
    }
    return changed
  }

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.content, 7)
      sViewsWithIds.put(R.id.shimmer_description, 8)
      sViewsWithIds.put(R.id.separator, 9)
      sViewsWithIds.put(R.id.paymentMethodSelectionContainer, 10)
      sViewsWithIds.put(R.id.paymentMethodSelection, 11)
    }
  }
}
