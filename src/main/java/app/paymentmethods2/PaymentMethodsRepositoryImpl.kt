/*
 * Keeps the payment-method state in one StateFlow and runs every client call that changes it on
 * the repository's own coroutine scope. Each change first moves the state to Loading, keeping any
 * existing data, then awaits the client call on that scope and turns the outcome into Loaded,
 * Failed or a new fetch. fetchPaymentMethods is the only path that fills the state from the
 * server. It runs from setRefreshing, after a successful create or delete, and when the
 * refresher's timer fires. The refresher is told when a fetch starts and when it succeeds, and
 * callers observe the state through client.
 */
package app.paymentmethods2

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsClient
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodData
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.DeletePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GetPaymentMethodsResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.PaymentMethods
import io.jallalio.neptune.shared.paymentmethods.model.SelectPaymentMethodResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.cancelChildren

/**
 * The refresher is held only through the PaymentMethodsRefreshListener view, but its onTimeUp hook
 * is wired in init.
 */
class PaymentMethodsRepositoryImpl(
        private val paymentMethodsClient: PaymentMethodsClient,
        refreshHelper: PaymentMethodsRefresher,
        defaultDispatcher: CoroutineDispatcher
) : PaymentMethodsRepository {
    private val paymentMethodsRefresher: PaymentMethodsRefreshListener = refreshHelper
    private val paymentMethodsScope = createCoroutineScope(defaultDispatcher)
    /**
     * Starts as Initial, so the first setRefreshing(true) triggers a fetch.
     */
    private val paymentMethods = MutableStateFlow<PaymentMethods>(PaymentMethods.Initial)

    init {
        // The refresher's timer calls back into fetchPaymentMethods. This is set during
        // construction, so it is in place before any caller can register refresh interest through
        // this object.
        refreshHelper.onTimeUp = ::fetchPaymentMethods
    }

    /**
     * Exposes the mutable flow as read-only; only this class writes to it.
     */
    override val client: StateFlow<PaymentMethods>
        get() = paymentMethods

    override fun setRefreshInterest(identity: String, trigger: String, interested: Boolean) {
        paymentMethodsRefresher.setPaymentMethodRefreshInterest(identity, trigger, interested)
    }

    override fun setRefreshing(onlyIfRequired: Boolean) {
        Logger.info("refreshPaymentMethods: onlyIfRequired = $onlyIfRequired, paymentMethods = ${paymentMethods.value::class}")
        if (onlyIfRequired) {
            // Initial and Failed lead to a fetch. Loading means one is already underway and Loaded
            // already has data, so for example a Failed state fetches again while a Loaded state
            // does nothing.
            val fetchPaymentMethods = when (paymentMethods.value) {
                is PaymentMethods.Initial -> true
                is PaymentMethods.Loading -> false
                is PaymentMethods.Loaded -> false
                is PaymentMethods.Failed -> true
            }
            if (fetchPaymentMethods) {
                fetchPaymentMethods()
            }
        } else {
            // Cancels every job running on the scope so an older fetch or call cannot write its
            // result after the new fetch starts. The state is then reset to Initial so the next
            // Loading state is built from Initial.
            paymentMethodsScope.coroutineContext.cancelChildren(CancellationException("refreshPaymentMethods with onlyIfRequired false"))
            paymentMethods.value = PaymentMethods.Initial
            fetchPaymentMethods()
        }
    }

    override suspend fun selectPaymentMethod(paymentMethod: PaymentMethod): SelectPaymentMethodResult {
        // These guards apply only when data is present; with no data the selection goes straight
        // to the client.
        paymentMethods.value.data?.let { data ->
            if (data.selectingPaymentMethod != null) {
                return SelectPaymentMethodResult.BusyWithSelectingAlready
            }
            // Selections are compared by token, not by object equality.
            if (data.selectedPaymentMethod?.token == paymentMethod.token) {
                return SelectPaymentMethodResult.AlreadySelected
            }
        }
        // Records the pending selection while keeping the rest of the data, which lets a second
        // call see it and return BusyWithSelectingAlready.
        paymentMethods.asLoading { copy(selectingPaymentMethod = paymentMethod) }

        // Runs in the repository scope rather than the caller's. If the caller is cancelled, await
        // throws but the update of the shared state still completes.
        val paymentMethodsResult = paymentMethodsScope.async {
            val result = paymentMethodsClient.setDefaultPaymentMethod(SetDefaultPaymentMethod(paymentMethod))
            when (result) {
                is SetDefaultPaymentMethodResult.Success -> {
                    Logger.notice("setDefaultPaymentMethod success: paymentMethod: $paymentMethod")
                    paymentMethods.update { it.loadedData { SetPaymentMethodData(paymentMethod)(this) } }
                }
                is SetDefaultPaymentMethodResult.Error -> {
                    Logger.error("setDefaultPaymentMethod failed: paymentMethod: $paymentMethod")
                    // On error the data goes back to Loaded through ResetLoadingData. If there was
                    // no data at all, loadedData yields Failed(null).
                    paymentMethods.update { it.loadedData { ResetLoadingData(this) } }
                }
            }
            result
        }.await()

        // Maps the client result one-to-one onto the repository's result type.
        return when (paymentMethodsResult) {
            is SetDefaultPaymentMethodResult.Success -> SelectPaymentMethodResult.Success
            is SetDefaultPaymentMethodResult.Error -> SelectPaymentMethodResult.Error
        }
    }

    override suspend fun deletePaymentMethod(paymentMethod: PaymentMethod): DeletePaymentMethodResult {
        // Marks the state as busy, keeping the current list, while the delete is in flight.
        paymentMethods.asLoading { PaymentMethodsDataIdentity(this) }
        return paymentMethodsScope.async {
            val result = paymentMethodsClient.deletePaymentMethod(paymentMethod.token)
            when (result) {
                is DeletePaymentMethodResult.Success -> {
                    Logger.info("deletePaymentMethod: succeeded, paymentMethod = $paymentMethod")
                    // A successful delete refetches the whole list instead of removing the item
                    // locally. The result is returned without waiting for that fetch.
                    fetchPaymentMethods()
                }
                is DeletePaymentMethodResult.Error -> {
                    Logger.error("deletePaymentMethod: failed, paymentMethod = $paymentMethod")
                    // On error the unchanged data is republished as Loaded, which clears the
                    // Loading state.
                    paymentMethods.update { it.loadedData { this } }
                }
            }
            result
        }.await()
    }

    override suspend fun createPaymentMethod(createPaymentMethod: CreatePaymentMethod): CreatePaymentMethodResult {
        return runCreatePaymentMethod(createPaymentMethod.data) {
            paymentMethodsClient.createPaymentMethod(createPaymentMethod)
        }
    }

    override suspend fun verifyPaymentMethod(verifyPaymentMethod: VerifyPaymentMethod): CreatePaymentMethodResult {
        return runCreatePaymentMethod(verifyPaymentMethod.data) {
            paymentMethodsClient.verifyPaymentMethod(verifyPaymentMethod)
        }
    }

    /**
     * Shared by create and verify. The data argument is used only in the failure log, and block is
     * the actual client call.
     */
    private suspend fun runCreatePaymentMethod(data: CreatePaymentMethodData, block: suspend () -> CreatePaymentMethodResult): CreatePaymentMethodResult {
        paymentMethods.asLoading { PaymentMethodsDataIdentity(this) }
        return paymentMethodsScope.async {
            val result = block()
            when (result) {
                is CreatePaymentMethodResult.Success -> {
                    Logger.info("createPaymentMethod: success, paymentMethod = ${result.paymentMethod}")
                    fetchPaymentMethods()
                }
                is CreatePaymentMethodResult.DuplicatePendingPayPal -> {
                    handleCreateFailure(data)
                }
                is CreatePaymentMethodResult.Refused -> {
                    handleCreateFailure(data)
                }
                is CreatePaymentMethodResult.VerificationRequired -> {
                    // Verification needed is not a failure: nothing is logged and no fetch runs,
                    // only the Loading state is cleared.
                    paymentMethods.update { it.loadedData { this } }
                }
                is CreatePaymentMethodResult.Error -> {
                    handleCreateFailure(data)
                }
            }

            result
        }.await()
    }

    /**
     * Handles three outcomes: duplicate pending PayPal, refused, and error.
     */
    private fun handleCreateFailure(data: CreatePaymentMethodData) {
        Logger.error("createPaymentMethod: failed, data = $data")
        paymentMethods.update { it.loadedData { this } }
    }

    // Loaded with the transformed data, or Failed without data when nothing was loaded yet.
    private fun PaymentMethods.loadedData(transform: PaymentMethods.Data.() -> PaymentMethods.Data): PaymentMethods {
        val current = data
        // For example, Loading(null) becomes Failed(null), while Loading(data) becomes Loaded with
        // data after transform.
        return if (current != null) PaymentMethods.Loaded(current.transform()) else PaymentMethods.Failed(null)
    }

    // Switches to Loading, keeping the transformed data if there is any.
    private fun MutableStateFlow<PaymentMethods>.asLoading(transform: PaymentMethods.Data.() -> PaymentMethods.Data) {
        update { PaymentMethods.Loading(it.data?.transform()) }
    }

    /**
     * Public but not part of the interface, so it is reached here through setRefreshing, the
     * create and delete paths, and the refresher's onTimeUp.
     */
    fun fetchPaymentMethods() {
        Logger.debug("fetchPaymentMethods: in progress...")
        // The refresher is notified before the state changes and before the request starts.
        paymentMethodsRefresher.onFetchStarted()
        paymentMethods.asLoading { PaymentMethodsDataIdentity(this) }
        paymentMethodsScope.launch {
            val paymentMethodsResult = paymentMethodsClient.getPaymentMethods()
            when (paymentMethodsResult) {
                is GetPaymentMethodsResult.Success -> {
                    Logger.debug("fetchPaymentMethods: succeeded")
                    paymentMethodsRefresher.onFetchSucceeded()

                    // Replaces the whole state rather than merging it. If the server names no
                    // default, the first method is used; for example, [A, B] with no default
                    // selects A, and an empty list leaves the selection null.
                    paymentMethods.value = PaymentMethods.Loaded(
                        PaymentMethods.Data(
                            paymentMethodsResult.paymentMethods,
                            paymentMethodsResult.defaultPaymentMethod ?: paymentMethodsResult.paymentMethods.firstOrNull(),
                            null,
                            paymentMethodsResult.unavailableTypes
                        )
                    )
                }
                is GetPaymentMethodsResult.Error -> {
                    Logger.error("fetchPaymentMethods: failed")
                    // Failed keeps the previously loaded data, so observers can still show the
                    // last list after a failed refresh.
                    paymentMethods.update { PaymentMethods.Failed(it.data) }
                }
            }
        }
    }
}
