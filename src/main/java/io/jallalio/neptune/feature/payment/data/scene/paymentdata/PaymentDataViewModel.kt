/*
 * Drives a screen that lists payment methods and, when
 * `BillingAddressController.isListOrZalroNor(mode)` holds, billing addresses too. The init block
 * picks a reset flag from the mode and passes it to the repositories. It then combines the
 * payment-method flow and the billing-address flow into `SceneData`. Each combined value is
 * assigned to `sceneData`, whose setter rebuilds the row list and posts it through `viewState`.
 * Two flags are mirrored into `SavedStateHandle` so that a recreated instance keeps its reset and
 * waiting decisions.
 */
package io.jallalio.neptune.feature.payment.data.scene.paymentdata

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.BillingAddressRepository
import app.billing.control.BillingAddressController
import app.util.event.Event
import io.jallalio.neptune.contract.model.PaymentDataMode
import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.financial.documents.billing.model.BillingAddresses
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectingBillingAddress
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.DeletePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.payment8.PaymentDataFragmentArgs
import app.paymentdata.view.AddBillingAddressViewData
import app.paymentdata.view.AddPaymentMethodViewData
import app.paymentdata.view.BillingAddressViewData
import app.paymentdata.view.BillingAddressesHeaderViewData
import app.paymentdata.view.NoBillingAddressViewData
import app.paymentdata.view.PaymentMethodViewData
import app.paymentdata.view.PaymentMethodsHeaderViewData
import app.paymentdata.view.PaymentMethodsViewData
import app.paymentdata.view.PendingPayPalPaymentMethodViewData
import app.paymentmethods2.PaymentMethodsRepository
import app.payment4.PaymentMethodUsabilityChecker
import app.payment4.PaymentMethodsProvider
import app.payment.methods.isPayPal
import app.payment.methods.toUsage

class PaymentDataViewModel(
  val paymentMethodsRepository: PaymentMethodsRepository,
  val billingAddressRepository: BillingAddressRepository,
  getPaymentMethods: PaymentMethodsProvider,
  private val isPaymentMethodUsable: PaymentMethodUsabilityChecker,
  private val useBillingAddress: BillingAddressController,
  private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

  // Reads the required "mode" navigation argument from the saved state.
  val mode: PaymentDataMode = run {
    // The argument must be present in the saved state; otherwise construction fails before any
    // repository is touched.
    if (!savedStateHandle.contains("mode")) {
      throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
    }
    // This is a check on the `PaymentDataMode` class itself rather than on the stored value, so it
    // gives the same answer for every instance.
    if (!Parcelable::class.java.isAssignableFrom(PaymentDataMode::class.java) &&
      !Serializable::class.java.isAssignableFrom(PaymentDataMode::class.java)
    ) {
      throw UnsupportedOperationException(
        PaymentDataMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    val mode = savedStateHandle.get<PaymentDataMode>("mode")
      ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
    PaymentDataFragmentArgs(mode).mode
  }
  /**
   * A random id made once per instance and put in front of every log line, so entries from
   * different instances can be told apart.
   */
  private val tag: String = UUID.randomUUID().toString()

  /**
   * Restored from saved state, falling back to false when the instance is first created.
   */
  private var repoAlreadyReset: Boolean = savedStateHandle[REPO_ALREADY_RESET_PARAM] ?: false
  /**
   * Defaults to true on first creation; the init block and `updateViewState` then overwrite it and
   * write it back.
   */
  private var waitForAllDataLoaded: Boolean = savedStateHandle[WAIT_FOR_ALL_DATA_PARAM] ?: true
  /**
   * Every assignment re-renders, so each emission of the combined flow produces a new `ViewState`.
   */
  internal var sceneData: SceneData? = null
    set(value) {
      field = value

      updateViewState()
    }

  var isLoaded: Boolean = false
  /**
   * Kept only while something can be edited; `updateViewState` switches it off when there is no
   * PayPal method and no billing address.
   */
  var isEditing: Boolean = false

  private val viewState: MutableLiveData<ViewState> = MutableLiveData(
    ViewState.Loaded(emptyList(), isEditing = false)
  )
  val liveViewState: LiveData<ViewState>
    get() = viewState

  internal val actions: MutableLiveData<Event<Action>> = MutableLiveData()
  val liveActions: LiveData<Event<Action>>
    get() = actions

  internal data class SceneData(val paymentMethods: PaymentMethods, val billingAddresses: BillingAddresses)

  init {
    /**
     * Select mode always passes true. List mode passes the restored flag: false for a fresh
     * instance, and true after the instance is recreated from saved state.
     */
    val resetRepo = when (mode) {
      is PaymentDataMode.List -> repoAlreadyReset
      is PaymentDataMode.Select -> true
    }
    paymentMethodsRepository.setRefreshing(resetRepo)
    if (BillingAddressController.isListOrZalroNor(mode)) {
      billingAddressRepository.refreshBillingAddresses(resetRepo)
    }
    /**
     * Written back to saved state so that an instance recreated from it takes the true branch
     * above.
     */
    repoAlreadyReset = true
    savedStateHandle[REPO_ALREADY_RESET_PARAM] = true

    /**
     * When the repositories are reset, rows are built from partial data straight away. Otherwise
     * the list stays empty until both sources report Loaded.
     */
    waitForAllDataLoaded = !resetRepo
    savedStateHandle[WAIT_FOR_ALL_DATA_PARAM] = waitForAllDataLoaded

    if (mode is PaymentDataMode.List) {
      logEvent("${this::class.java.simpleName} init", withFlush = true)
    }

    val paymentMethodsFlow = getPaymentMethods()
    val billingAddressesFlow = if (BillingAddressController.isListOrZalroNor(mode)) {
      useBillingAddress.billingAddressRepository.observeState()
    } else {
      // `combine` emits only after every source has emitted once, so this single fixed empty value
      // stops the payment-method rows from being held back.
      flowOf(BillingAddresses.Loaded(BillingAddresses.Data(emptyList(), null, SelectingBillingAddress.None)))
    }
    /**
     * Collection runs in `viewModelScope`, so it stops when the ViewModel is cleared.
     */
    combine(paymentMethodsFlow, billingAddressesFlow) { paymentMethods, billingAddresses ->
      SceneData(paymentMethods, billingAddresses)
    }
      .onEach { sceneData = it }
      .launchIn(viewModelScope)
  }

  fun logEvent(event: String, withFlush: Boolean) {
    Logger.info("$tag ${this::class.java.simpleName} $event")
  }

  override fun onCleared() {
    logEvent("${this::class.java.simpleName} cleared", withFlush = false)
  }

  /**
   * Throws `IllegalArgumentException` for any method that is not PayPal. An Error result posts a
   * one-shot `DeletePaymentMethod` action, while any other result posts nothing.
   */
  fun deletePaymentMethod(viewData: PaymentMethodViewData) {
    require(viewData.paymentMethod.isPayPal) {
      "${viewData.paymentMethod} is not deletable"
    }
    viewModelScope.launch {
      val result = paymentMethodsRepository.deletePaymentMethod(viewData.paymentMethod)
      if (result !is DeletePaymentMethodResult.Success && result is DeletePaymentMethodResult.Error) {
        Logger.error("Deleting PaymentMethod failed")
        actions.value = Event(Action.DeleteOrSelectAction.DeletePaymentMethod)
      }
    }
  }

  fun updateViewState() {
    // Nothing is rendered until the combined flow has delivered its first value.
    val sceneData = sceneData ?: return

    val (paymentMethods, billingAddresses) = sceneData

    // A failure in either source replaces the whole screen with `LoadError`, and no rows are kept.
    if (paymentMethods is PaymentMethods.Failed || billingAddresses is BillingAddresses.Failed) {
      viewState.value = ViewState.LoadError
      return
    }

    // Once both sources have been Loaded, the wait flag is cleared and saved. After that, later
    // Loading emissions still render whatever data they carry.
    val items: List<PaymentMethodsViewData> =
      if (waitForAllDataLoaded && !(paymentMethods is PaymentMethods.Loaded && billingAddresses is BillingAddresses.Loaded)) {
        emptyList()
      } else {
        waitForAllDataLoaded = false
        savedStateHandle[WAIT_FOR_ALL_DATA_PARAM] = waitForAllDataLoaded

        val paymentMethodsList = paymentMethods.data?.paymentMethods ?: emptyList()
        val hasPayPalMethod = paymentMethodsList.any { it.isPayPal }
        val hasBillingOrPayPal = hasPayPalMethod || (billingAddresses.data?.billingAddresses?.isNotEmpty() ?: false)
        // For example, if `isEditing` is true but there are no PayPal methods and no addresses,
        // editing turns off here and the stored flag is updated too.
        val newIsEditing = isEditing && hasBillingOrPayPal
        isEditing = newIsEditing
        val paymentMethodsData = paymentMethods.data
        val paymentMethodsViewData = paymentMethodsData?.let { methodsData ->
          val selectedPaymentMethod = methodsData.selectedPaymentMethod
          val selectingPaymentMethod = methodsData.selectingPaymentMethod
          // Pending PayPal entries only hide their refresh control while editing. In Select mode,
          // other methods stay content-enabled only if their `useFor` contains the usage from the
          // mode. While editing, only PayPal methods are enabled and deletable.
          methodsData.paymentMethods.map { paymentMethod ->
            when (paymentMethod) {
              is PendingPayPalPaymentMethod -> PendingPayPalPaymentMethodViewData(paymentMethod, isRefreshVisible = !newIsEditing)

              else ->
                PaymentMethodViewData(
                  paymentMethod = paymentMethod,
                  isSelected = paymentMethod.token == selectedPaymentMethod?.token,
                  isSelectedIndicatorVisible =
                  !newIsEditing && paymentMethod.token != selectingPaymentMethod?.token,
                  isSelectedProgressIndicatorVisible = paymentMethod.token == selectingPaymentMethod?.token,
                  isEnabled = if (isEditing) paymentMethod.isPayPal else true,
                  isContentEnabled = (if (isEditing) paymentMethod.isPayPal else true) &&
                      when (mode) {
                        is PaymentDataMode.List -> true
                        is PaymentDataMode.Select -> paymentMethod.useFor.contains((mode as PaymentDataMode.Select).usage.toUsage())
                      },
                  isEditing = newIsEditing,
                  isDeleteVisible = newIsEditing && paymentMethod.isPayPal,
                )
            }
          }
        } ?: emptyList()
        val billingAddressesData = billingAddresses.data
        // The "no billing address" row appears only when at least one address exists. It counts as
        // selected when `selectedBillingAddress` is null, and it shows progress only while the
        // selection in flight is `NoBillingAddress`.
        val noBillingAddressViewData = billingAddressesData
          ?.takeIf { it.billingAddresses.isNotEmpty() }
          ?.let { addresses ->
            NoBillingAddressViewData(
              isSelected = addresses.selectedBillingAddress == null,
              isSelectedIndicatorVisible = !newIsEditing &&
                  !addresses.selectingBillingAddress.isBillingAddressSelected(),
              isSelectedProgressIndicatorVisible = addresses.selectingBillingAddress.isBillingAddressSelected(),
              isEnabled = !newIsEditing,
              isEditing = newIsEditing,
            )
          }
        // Rows are matched to the selected address by id. A row shows progress instead of the
        // selected indicator while the selection in flight is `Some` with the same id.
        val billingAddressesViewData = billingAddressesData
          ?.let { addresses ->
            addresses.billingAddresses.map { billingAddress ->
              val selectedBillingAddress = addresses.selectedBillingAddress
              val selectingBillingAddress = addresses.selectingBillingAddress
              BillingAddressViewData(
                billingAddress = billingAddress,
                isSelected = billingAddress.id == selectedBillingAddress?.id,
                isSelectedIndicatorVisible = !newIsEditing &&
                    !selectingBillingAddress.isBillingAddressSelected(billingAddress),
                isSelectedProgressIndicatorVisible = selectingBillingAddress.isBillingAddressSelected(billingAddress),
                isEditing = newIsEditing,
              )
            }
          } ?: emptyList()

        // Both add buttons are disabled while editing.
        val itemVisibility = !newIsEditing

        // Row order: payment header, add button, payment methods, then, for billing modes only,
        // billing header, add button, the optional "no billing address" row and the addresses.
        buildList {
          add(PaymentMethodsHeaderViewData)
          add(AddPaymentMethodViewData(isEnabled = itemVisibility))
          addAll(paymentMethodsViewData)
          if (BillingAddressController.isListOrZalroNor(mode)) {
            add(BillingAddressesHeaderViewData)
            add(AddBillingAddressViewData(isEnabled = itemVisibility))
            noBillingAddressViewData?.let { add(it) }
            addAll(billingAddressesViewData)
          }
        }
      }

    // A reload caused by an ongoing selection does not count as loading. For example, payment
    // methods in Loading whose data has a non-null `selectingPaymentMethod` give `Loaded` with an
    // inline progress indicator. Billing addresses in Loading with no data, or with a selection of
    // `None`, do count as loading.
    val isLoading = (paymentMethods is PaymentMethods.Loading && paymentMethods.data?.selectingPaymentMethod == null) ||
        (billingAddresses is BillingAddresses.Loading && (billingAddresses.data == null || billingAddresses.data?.selectingBillingAddress is SelectingBillingAddress.None))

    viewState.value = if (isLoading) {
      ViewState.Loading(items, isEditing = isEditing)
    } else {
      ViewState.Loaded(items, isEditing = isEditing)
    }
  }

  /**
   * `items` and `isEditing` default to an empty list and false, which is what `LoadError` exposes.
   */
  sealed class ViewState {

    open val items: List<PaymentMethodsViewData> = emptyList()

    open val isEditing: Boolean = false

    data object LoadError : ViewState()

    data class Loaded(
      override val items: List<PaymentMethodsViewData>,
      override val isEditing: Boolean,
    ) : ViewState()

    data class Loading(
      override val items: List<PaymentMethodsViewData>,
      override val isEditing: Boolean,
    ) : ViewState()
  }

  sealed class Action {

    data object AddPaymentMethod : Action()

    data object AddBillingAddress : Action()

    data class EditBillingAddress(val billingAddress: BillingAddress) : Action()

    /**
     * Groups the select and delete outcomes; of these, only `DeletePaymentMethod` is posted in
     * this class.
     */
    sealed class DeleteOrSelectAction : Action() {

      data object SelectPaymentMethod : DeleteOrSelectAction()

      data object DeletePaymentMethod : DeleteOrSelectAction()

      data object SelectBillingAddress : DeleteOrSelectAction()

      data object DeleteBillingAddress : DeleteOrSelectAction()
    }
  }
}

/**
 * Keys in the `SavedStateHandle` under which the two flags survive recreation of the ViewModel.
 */
private const val REPO_ALREADY_RESET_PARAM = "repoAlreadyReset"

private const val WAIT_FOR_ALL_DATA_PARAM = "waitForAllDataLoaded"

/**
 * With the default null argument this is true only for `NoBillingAddress`. With an address, it is
 * true only for `Some` holding the same id. `None` is always false.
 */
private fun SelectingBillingAddress.isBillingAddressSelected(
  billingAddress: BillingAddress? = null
): Boolean = when (this) {
  is SelectingBillingAddress.None -> false
  is SelectingBillingAddress.NoBillingAddress -> billingAddress == null
  is SelectingBillingAddress.Some -> this.billingAddress.id == billingAddress?.id
}
