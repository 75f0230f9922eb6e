/*
 * Binds a PackagePurchaseViewModel to the purchase screen and turns a tap on the purchase button
 * into a payment-preparation event. executeBindings observes the view model's viewState LiveData
 * and derives several values from the current state: the button text, whether the button is
 * enabled or loading, the price, the title and the description. It then writes them to the views.
 * Three dirty bits drive it: 0x1 when the observed viewState reports a change through
 * onFieldChange, 0x2 when a view model is set, and 0x4 from invalidateAll, which also installs the
 * click listener. onItemClick reads the view model directly at tap time and acts only in the
 * ReadyForOrder state.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import com.facebook.shimmer.ShimmerFrameLayout
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentRequest
import app.action2.Action2
import listener.IndexClickListener
import app.datetime.formatZonedDate
import app.ui.text.setMoneyText
import app.ui.text.ViewBindingAdapter
import app.locale.LocaleUtils
import app.util.event.Event

internal class PackagePurchaseBinding private constructor(
  bindingComponent: DataBindingComponent?,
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
), IndexClickListener.IndexClickCallback {
  /**
   * Pending-change bits, always accessed under synchronized(this): 0x1 for a viewState change, 0x2
   * for a new view model, 0x4 for invalidation.
   */
  public var mDirtyFlags: Long = -1L

  /**
   * One listener with source id 1. It forwards button clicks to onItemClick and is attached during
   * the first pass after invalidateAll.
   */
  public val mCallback1: IndexClickListener

  /**
   * mapBindings fills twelve slots. Slots 0 to 7 go to the superclass, and sViewsWithIds places
   * five more ids in slots 7 to 11.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds),
  )

  init {
    this.descriptionView.setTag(null)
    this.shimmerLayout.setTag(null)
    this.purchaseButton.setTag(null)
    this.scrollView.setTag(null)
    this.priceView.setTag(null)
    this.footerView.setTag(null)
    this.titleView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // listeners
    mCallback1 = IndexClickListener(this, 1)
    invalidateAll()
  }

  public override fun setViewModel(viewModel: PackagePurchaseViewModel?) {
    this.viewModel = viewModel
    synchronized(this) {
        // Bit 0x2 is inside executeBindings' 0x7 mask, so a new view model re-registers its
        // viewState and rewrites every view.
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    // notify listeners of the bound variable
    notifyPropertyChanged(16)
    requestRebind()
  }

  /**
   * The sourceId is ignored because only one listener exists. The view model and state are read at
   * click time, so a tap does nothing without a view model or outside ReadyForOrder.
   */
  public override fun onItemClick(sourceId: Int) {
    val viewModel: PackagePurchaseViewModel? = viewModel
    if (viewModel != null) {
        val state = viewModel.viewState.value
        val readyForOrder = if (state is PackagePurchaseViewModel.ViewState.PricedState.ReadyForOrder) {
            state
        } else {
            null
        }
        if (readyForOrder != null) {
            val packageType = viewModel.packageDetails
            val price: Money = packageType.price
            val action = Action2.ActionZenvoMexOrder(
                    Action2.ActionZenvoMexOrder.PackageType.Discount,
                    packageType.reductionPercentage,
                    price)
            // Tracks the discount order action, built from the package's reduction percentage and
            // price, before any state changes.
            viewModel.analyticsHelper.trackEvent(action)
            viewModel.message = null
            // Clears any message and marks loading before the PreparePayment effect is posted.
            viewModel.isLoading.value = true
            val paymentMethod = readyForOrder.paymentMethod
            val paymentPackage = readyForOrder.offer
            val request = PreparePaymentRequest(paymentPackage, price, paymentMethod,
                    "moia-payment-packages-adyencheckout")
            val events = viewModel.events
            val effect = PackagePurchaseViewModel.ViewEffect.PreparePayment(request)
            // The request combines the ReadyForOrder offer and payment method with the package
            // price and a fixed source string. It is wrapped in Event before being set on the
            // events LiveData.
            events.value = Event(effect)
        }
    }
  }

  public override fun executeBindings() {
    val dirtyFlags: Long = synchronized(this) {
        val flags = mDirtyFlags
        mDirtyFlags = 0L
        flags
    }
    val viewModel: PackagePurchaseViewModel? = viewModel
    // Any of the three bits leads to a full recompute. For example, a setViewModel call gives
    // flags 2, and 2 and 7 gives 2.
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
        // Registers viewState as local field 0, or unregisters it when the view model is null.
        // Later changes to it arrive in onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, viewState)
        val state = viewState?.value
        // With no state, every value keeps its default: texts and price null, all flags false.
        if (state != null) {
            val context = root.context
            isLoading = state is PackagePurchaseViewModel.ViewState.Loading
            // Loading, Ordering, ReadyForOrder and PaymentLoading share the idle label, and
            // PaymentError gets its own label. Any other state throws here.
            orderText = if (isLoading
                    || state is PackagePurchaseViewModel.ViewState.PricedState.Ordering
                    || state is PackagePurchaseViewModel.ViewState.PricedState.ReadyForOrder
                    || state is PackagePurchaseViewModel.ViewState.PricedState.PaymentLoading) {
                context.getString(R.string.zenvoMex_packagePurchase_orderButton_idle)
            } else if (state is PackagePurchaseViewModel.ViewState.PricedState.PaymentError) {
                context.getString(R.string.zenvoMex_packagePurchase_orderButton_paymentError)
            } else {
                throw NoWhenBranchMatchedException()
            }
            // The footer is enabled only when the state is neither Loading nor PaymentLoading.
            paymentMethodEnabled = !isLoading
                    && state !is PackagePurchaseViewModel.ViewState.PricedState.PaymentLoading
            // The button spins in Loading, Ordering and PaymentLoading, and it is enabled only in
            // ReadyForOrder.
            orderLoading = isLoading
                    || state is PackagePurchaseViewModel.ViewState.PricedState.Ordering
                    || state is PackagePurchaseViewModel.ViewState.PricedState.PaymentLoading
            val isPriced = state is PackagePurchaseViewModel.ViewState.PricedState
            price = state.price
            orderEnabled = state is PackagePurchaseViewModel.ViewState.PricedState.ReadyForOrder
            val titleContext = root.context
            title = titleContext.getString(R.string.zenvoMex_packageType_title,
                    state.reductionPercentage)
            val descriptionContext = root.context
            // Loading gives an empty description, and a PricedState gives the validity end in the
            // context's locale. Any other state throws.
            description = if (isLoading) {
                ""
            } else if (state is PackagePurchaseViewModel.ViewState.PricedState) {
                descriptionContext.getString(
                        R.string.zenvoMex_packagePurchase_description,
                        state.validityEnd.formatZonedDate(
                                LocaleUtils.getLocale(descriptionContext)))
            } else {
                throw NoWhenBranchMatchedException()
            }
            // The description is shown only for PricedState, so it is gone while Loading.
            descriptionVisible = isPriced
        }
    }
    if (changed != 0L) {
        TextViewBindingAdapter.setText(descriptionView, description)
        ViewBindingAdapter.setVisibleOrGone(descriptionView, descriptionVisible)
        ViewBindingAdapter.setVisibleOrGone(shimmerLayout, isLoading)
        purchaseButton.isEnabled = orderEnabled
        // The text is set only when it is non-null, so a null state leaves the previous button
        // label in place.
        orderText?.let { purchaseButton.setText(it) }
        purchaseButton.setLoading(orderLoading)
        setMoneyText(priceView, price)
        footerView.isEnabled = paymentMethodEnabled
        TextViewBindingAdapter.setText(titleView, title)
    }
    // Only invalidateAll's bit attaches the listener, so setting a view model or a state change
    // does not reattach it.
    if ((dirtyFlags and 0x4L) != 0L) {
        purchaseButton.setOnClickListener(mCallback1)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L
    }
    requestRebind()
  }

  public override fun setVariable(variableId: Int, value: Any?): Boolean = false

  public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
    var changed = false
    // Only the viewState registered at index 0 is handled. Other ids report no change.
    if (localFieldId != 0) {
        return false
    }
    // Only a whole-value change (fieldId 0) marks bit 0x1. A returned true tells the caller a
    // rebind is needed.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            changed = true
        }
    }
    return changed
  }

  public companion object {
    @JvmStatic
    fun bind(view: View): PackagePurchaseBinding =
        androidx.databinding.DataBindingUtil.bind<PackagePurchaseBinding>(view)!!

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
