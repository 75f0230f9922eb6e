/*
 * Drives a package purchase screen by combining a package offer, the selected payment method and a
 * loading flag into one ViewState, and by sending one-shot ViewEffects through events. The package
 * type comes from saved state, and the price and reduction percentage shown in every state are
 * read from it. Construction starts loading the offer and starts collecting contract creation
 * states and payment method selections in viewModelScope, so all of these stop when the view model
 * is cleared. The helpers that handle each item come from app.bottomsheet.
 */
package io.jallalio.neptune.feature.payment.packages.scene.packagepurchase

import analytics.Analytics
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.event.Event
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.feature.payment.packages.client.contractcreationstate.model.ContractCreationState
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentRequest
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.renrira.model.PackageOffer
import app.renrira.model.PackageType
import app.usecase.GetPackageValidityEnd
import app.paymentmethods2.PaymentMethodsRepository
import app.pridelia.ZenvoMexRepository
import app.bottomsheet.fetchPackageOffer
import app.bottomsheet.observeContractCreationState
import app.bottomsheet.observePaymentMethod
import app.pusher2.PusherSyncSource
import app.payment4.SelectPaymentMethodUseCase

internal class PackagePurchaseViewModel(
  val analyticsHelper: Analytics,
  val zenvoMexRepository: ZenvoMexRepository,
  val paymentMethodsRepository: PaymentMethodsRepository,
  private val contractCreationStateRepository: PusherSyncSource<ContractCreationState>,
  private val getPackageValidityEnd: GetPackageValidityEnd,
  getSelectedPaymentMethod: SelectPaymentMethodUseCase,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * The `!!` throws during construction if the caller did not put a PackageType under
   * "ARG_PACKAGE_TYPE".
   */
  val packageDetails: PackageType = savedStateHandle.get<PackageType>("ARG_PACKAGE_TYPE")!!
  val packageOffer = MutableLiveData<PackageOffer>()
  val selectedPaymentMethod = MutableLiveData<SelectedPaymentMethod>()
  val isLoading = MutableLiveData(false)

  // Recomputes the view state whenever one of the three sources changes
  val viewState = MediatorLiveData<ViewState>().apply {
    // Each source's callback passes its own new value and reads the other two current values.
    // packageOffer and selectedPaymentMethod start out null, so the state stays Loading until both
    // have been set. isLoading starts as false and is never null at that point.
    val mapper = ::updateViewState
    addSource(packageOffer) { value = mapper(it, selectedPaymentMethod.value, isLoading.value) }
    addSource(selectedPaymentMethod) { value = mapper(packageOffer.value, it, isLoading.value) }
    addSource(isLoading) { value = mapper(packageOffer.value, selectedPaymentMethod.value, it) }
  }

  /**
   * Each effect is wrapped in a new Event object, so sending an equal effect twice still produces
   * a new value.
   */
  val events = MutableLiveData<Event<ViewEffect>>()
  private fun sendEvent(effect: ViewEffect) {
    events.value = Event(effect)
  }

  var message: String? = null

  /**
   * The payment of the package contract being created; contract creation states of other payments
   * are ignored.
   */
  var paymentId: String? = null

  init {
    // The launched coroutine is tied to viewModelScope and is cancelled if the view model is
    // cleared before fetchPackageOffer finishes.
    viewModelScope.launch {
      fetchPackageOffer()
    }

    // Null publications are dropped. Each non-null state is passed to observeContractCreationState
    // in the order it arrives.
    contractCreationStateRepository
      .publishedData
      .filterNotNull()
      .onEach { observeContractCreationState(it) }
      .launchIn(viewModelScope)

    paymentMethodsRepository.setRefreshing(false)

    getSelectedPaymentMethod.observeSelectedPaymentMethod(PaymentMethod.Usage.Package)
      .onEach {
        // Only a Usable selection clears isLoading, which ends the Ordering state. Error, None or
        // other selections leave the flag as it is. Every emission still goes on to
        // observePaymentMethod.
        if (it is SelectedPaymentMethod.Usable) {
          isLoading.value = false
        }
        observePaymentMethod(it)
      }
      .launchIn(viewModelScope)
  }

  /**
   * The checks run in a fixed order. If any input is missing, the result is Loading. If isLoading
   * is true, the result is Ordering whatever the payment method is. Otherwise the payment method
   * decides. For example, an offer with a Usable method and isLoading false gives ReadyForOrder,
   * which carries both the offer and the method.
   */
  private fun updateViewState(
    packageOffer: PackageOffer?,
    paymentMethod: SelectedPaymentMethod?,
    isLoading: Boolean?,
  ): ViewState = if (packageOffer != null && paymentMethod != null && isLoading != null) {
    // The package stays valid until one second before the offer ends
    val validUntil = packageOffer.validUntil.minusSeconds(1)
    // With an offer whose validUntil is 12:00:00, every priced state reports 11:59:59 as its
    // validityEnd.
    if (isLoading) {
      ViewState.PricedState.Ordering(
        reductionPercentage = packageDetails.reductionPercentage,
        validityEnd = validUntil,
        price = packageDetails.price
      )
    } else {
      when (paymentMethod) {
        is SelectedPaymentMethod.Error, is SelectedPaymentMethod.None ->
          ViewState.PricedState.PaymentError(
            reductionPercentage = packageDetails.reductionPercentage,
            validityEnd = validUntil,
            price = packageDetails.price
          )
        is SelectedPaymentMethod.Usable -> {
          ViewState.PricedState.ReadyForOrder(
            reductionPercentage = packageDetails.reductionPercentage,
            validityEnd = validUntil,
            price = packageDetails.price,
            offer = packageOffer,
            paymentMethod = paymentMethod.paymentMethod
          )
        }
        else -> ViewState.PricedState.PaymentLoading(
          reductionPercentage = packageDetails.reductionPercentage,
          validityEnd = validUntil,
          price = packageDetails.price
        )
      }
    }
  } else {
    ViewState.Loading(
      price = packageDetails.price,
      reductionPercentage = packageDetails.reductionPercentage
    )
  }

  /**
   * price and reductionPercentage come from packageDetails, not from the offer, so Loading can
   * show them before the offer arrives.
   */
  sealed class ViewState {
    abstract val reductionPercentage: Int
    abstract val price: Money

    data class Loading(
      override val reductionPercentage: Int,
      override val price: Money,
    ) : ViewState()

    /**
     * validityEnd is available only in the priced states, because it is derived from the offer's
     * validUntil.
     */
    sealed class PricedState : ViewState() {
      abstract val validityEnd: ZonedDateTime

      /**
       * This is the only state that carries the offer and the payment method, so it is the only
       * state with everything needed to place an order.
       */
      data class ReadyForOrder(
        override val reductionPercentage: Int,
        override val validityEnd: ZonedDateTime,
        override val price: Money,
        val offer: PackageOffer,
        val paymentMethod: PaymentMethod,
      ) : PricedState()

      data class PaymentError(
        override val reductionPercentage: Int,
        override val validityEnd: ZonedDateTime,
        override val price: Money,
      ) : PricedState()

      data class PaymentLoading(
        override val reductionPercentage: Int,
        override val validityEnd: ZonedDateTime,
        override val price: Money,
      ) : PricedState()

      data class Ordering(
        override val reductionPercentage: Int,
        override val validityEnd: ZonedDateTime,
        override val price: Money,
      ) : PricedState()
    }
  }

  /**
   * These effects are one-shot. Unlike viewState, they are delivered through the events LiveData
   * rather than kept as state.
   */
  sealed class ViewEffect {

    data class PreparePayment(
      val request: PreparePaymentRequest,
    ) : ViewEffect()

    data class AuthorizePayment(
      val request: AuthorizePaymentRequest,
    ) : ViewEffect()

    data object ShowOrderCanceled : ViewEffect()
    data object ShowOrderError : ViewEffect()
    /**
     * DismissDialog carries the purchase outcome back to whoever shows the dialog.
     */
    data class DismissDialog(val result: PackagePurchaseResult) : ViewEffect()
    data object ShowPaymentAuthorizationError : ViewEffect()
  }
}
