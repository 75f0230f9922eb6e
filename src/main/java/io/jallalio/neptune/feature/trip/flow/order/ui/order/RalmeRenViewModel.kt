/*
 * Drives the trip order screen by feeding repository and use-case flows into state that this view
 * model holds. On construction it starts metrics and launches collectors in viewModelScope: trip
 * request info, payment data combined from price, payment method and billing address, active-trip
 * cancellation state, and open prebookings. Each goes to a handler object that receives this view
 * model and updates its shared flows and LiveData. Five of those flows are combined into a view
 * state that is mediated and then collected. The order button emits an InitiatePayment event, and
 * orderTrip runs the order through OrderTripHandler; for ad hoc requests, requestTrip asks for a
 * trip and reports the result through offerStateFlow and eventLiveData.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.util.event.Event as BaseEvent

import analytics.Analytics
import metrics.OrderTripMetrics
import app.trip.offers.ExpressOfferChecks
import app.zalronor.OrderTripErrorMapper
import app.zalronor.RequestTripErrorMapper
import app.altatro.ZenteVanStateRepository
import app.obmeria.BookingRepository
import app.ralmeRen.PaymentDataHandler
import app.ralmeRen.PrebookingsHandler
import app.ralmeRen.RequestTripInfoHandler
import app.ralmeRen.TripCancellationHandler
import app.trip.payment.TripPaymentDataBuilder
import app.trip.payment.TripPaymentDataProvider
import app.trip.payment.TripPriceFlow
import app.booking.state.OrderTripState
import app.ralmeRen.OrderTripHandler
import booking.IncreaseTripOrderedCount
import trip.booking.flow.RequestTripUseCase
import trip.booking.flow.ZalroNorSource
import prebooking.status.OpenPrebookingsFlow
import prebooking.status.PrebookingInfoStore
import app.trip3.TripStateFlow
import app.trip3.TripStates

import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentRequest
import io.jallalio.neptune.feature.trip.payment.model.TripPaymentData
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The getTripPaymentData, getTripCancellation and getFailedPrebookings parameters are not stored
 * as fields; they are read only inside init to build the flows collected there.
 */
class RalmeRenViewModel(
    private val analyticsHelper: Analytics,
    internal val orderTripMetrics: OrderTripMetrics,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    internal val zalroNorRepository: BookingRepository,
    getTripPaymentData: TripPaymentDataProvider,
    internal val expressOfferChecks: ExpressOfferChecks,
    private val requestTrip: RequestTripUseCase,
    private val requestTripErrorMessageResolver: RequestTripErrorMapper,
    internal val orderTripSource: ZalroNorSource,
    internal val orderTripErrorMessageResolver: OrderTripErrorMapper,
    internal val increaseTripOrderedCount: IncreaseTripOrderedCount,
    getTripCancellation: TripStates,
    getFailedPrebookings: PrebookingInfoStore,
) : ViewModel() {

    /**
     * Holds the coroutine launched by the latest requestTrip, so a new request can cancel one
     * still running.
     */
    internal var orderJob: Job? = null

    /** The trip id of the ad hoc order in progress. */
    internal var requestResult: String? = null

    /**
     * Starts as Preparing, which has a null effectivePrice and isExpressOrder set to false.
     */
    internal val priceStateLiveData: MutableLiveData<PriceState> = MutableLiveData(PriceState.Preparing)
    /**
     * Each assignment replaces the previous value, and every event is wrapped in BaseEvent before
     * it is posted.
     */
    internal val eventLiveData: MutableLiveData<BaseEvent<Event>> = MutableLiveData()

    /**
     * Stays null until RequestTripInfoHandler receives info; onOrderClicked does nothing while it
     * is null.
     */
    internal val requestTripInfoFlow = MutableStateFlow<RequestTripInfo?>(null)
    /**
     * onOrderClicked proceeds only while this holds a TripPaymentData.Ready.
     */
    internal val prebookingFlow = MutableStateFlow<TripPaymentData?>(null)
    internal val offerStateFlow: MutableStateFlow<OrderState> = MutableStateFlow(OrderState.Idle)
    /**
     * Starts empty, so no prebooking errors reach the view state until PrebookingsHandler sets
     * some.
     */
    internal val failedPrebookingsFlow = MutableStateFlow(emptyList<String>())

    init {
        // Paired with the reset in onCleared, so metrics cover the lifetime of this view model.
        orderTripMetrics.start()

        // Null infos are dropped here, so the handler, which is created anew for each emission,
        // only ever receives a real RequestTripInfo.
        zalroNorRepository.getRequestTripInfo().filterNotNull()
            .onEach { RequestTripInfoHandler(this)(it) }
            .launchIn(viewModelScope)

        val tripPriceSource = getTripPaymentData.getTripPrice
        // The price depends on the selected offer's reduction; flowOn moves the upstream price
        // work onto the price source's dispatcher.
        val priceFlow = TripPriceFlow(tripPriceSource.getSelectedOfferReduction(), tripPriceSource)
            .flowOn(tripPriceSource.defaultDispatcher)
        val selectedPaymentMethodFlow =
            getTripPaymentData.getSelectedPaymentMethod.observeSelectedPaymentMethod(PaymentMethod.Usage.ZalroNor)
        val selectedBillingAddressSource = getTripPaymentData.getSelectedBillingAddress
        val billingAddressFlow =
            selectedBillingAddressSource.selectedBillingAddressSource.observe()
                .flowOn(selectedBillingAddressSource.dispatcher)
        // combine waits until all three flows have emitted once, then rebuilds the payment data
        // whenever any of them emits again.
        collectInto(
            combine(priceFlow, selectedPaymentMethodFlow, billingAddressFlow) { price, method, address ->
                TripPaymentDataBuilder(price, method, address).build()
            }
                .flowOn(getTripPaymentData.defaultDispatcher),
            PaymentDataHandler(this)
        )

        // Active-trip changes are turned into trip state on the cancellation source's dispatcher
        // and handed to TripCancellationHandler.
        collectInto(
            TripStateFlow(getTripCancellation.getActiveTripInfo.observeActiveTrip(), getTripCancellation)
                .flowOn(getTripCancellation.defaultDispatcher),
            TripCancellationHandler(this)
        )

        // Open prebookings come from the published prebooking data and go to PrebookingsHandler.
        collectInto(
            OpenPrebookingsFlow(getFailedPrebookings.prebookingInfoRepository.publishedData),
            PrebookingsHandler(this)
        )

        // The four MutableStateFlows always hold a value, and each change to any of the five
        // inputs produces a new mediated view state for ViewStateCollector.
        combine(
            offerStateFlow,
            requestTripInfoFlow,
            prebookingFlow,
            zenteVanStateRepository.bottomSheetExpanded,
            failedPrebookingsFlow,
        ) { orderState, tripInfo, paymentData, operationsInProgress, prebookingErrors ->
            MediateViewStateFunction(this)(orderState, tripInfo, paymentData, operationsInProgress, prebookingErrors)
        }
            .onEach { ViewStateCollector(this).collect(it) }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        orderTripMetrics.reset()
    }

    /**
     * Collection runs in viewModelScope, so it is cancelled automatically when the view model is
     * cleared.
     */
    fun <T> collectInto(flow: Flow<T>, block: (T) -> Unit) {
        flow.onEach { block(it) }.launchIn(viewModelScope)
    }

    /** Orders the offer whose payment was initiated, then answers the order's result. */
    internal suspend fun orderTrip(state: OrderTripState) = coroutineScope {
        // coroutineScope makes orderTrip wait until every child launched by the handler has
        // finished; a failing child cancels the others and its exception is rethrown here.
        OrderTripHandler(this@RalmeRenViewModel, state)(this)
    }

    /**
     * The order button: starts the payment of the
     * selected offer; the order follows once the payment is initiated.
     */
    fun onOrderClicked() {
        // Any missing piece, such as no info, no selected offer or payment data that is not Ready,
        // makes the click a silent no-op.
        val info = requestTripInfoFlow.value ?: return
        val offer = info.selectedOffer ?: return
        val paymentData = prebookingFlow.value as? TripPaymentData.Ready ?: return
        // isPrebooking is true only when the info is RequestTripInfo.Prebooked.
        val state = OrderTripState(info.tripRequest, offer, isPrebooking = info is RequestTripInfo.Prebooked)
        // Assigning value on LiveData must happen on the main thread.
        eventLiveData.value = BaseEvent(
            Event.InitiatePayment(InitiateTripPaymentRequest(state, info.tripRequest.tripId, info.tripRequest.serviceAreaUuid, paymentData))
        )
    }

    fun requestTrip() {
        // Precondition: the info must be AdHoc; a null value or another subtype makes this cast
        // throw ClassCastException.
        val requestTripInfo = requestTripInfoFlow.value as RequestTripInfo.AdHoc
        Timber.i("requestTrip, previous trip-id = ${requestTripInfo.tripRequest.tripId}")
        Timber.d("Request trip in progress")
        // Set before launching so the view state shows progress at once.
        offerStateFlow.value = OrderState.OfferInProgress
        // Cancelling first means only the newest request can write results into offerStateFlow and
        // eventLiveData.
        orderJob?.cancel()
        orderJob = viewModelScope.launch {
            val useCase = requestTrip
            val tripRequest = requestTripInfo.tripRequest
            // Only route, seats, walking time and selected time are passed on; the previous trip
            // id is only logged.
            val result = useCase.requestTrip(
                origin = tripRequest.origin,
                destination = tripRequest.destination,
                seatInfo = tripRequest.seatInfo,
                extendedWalkingTime = tripRequest.extendedWalkingTime,
                selectedTime = tripRequest.selectedTime,
            )
            // Success returns to Idle without posting any event.
            if (result is RequestTripResult.Success) {
                Timber.d("Requested trip, result = $result")
                offerStateFlow.value = OrderState.Idle
            } else if (result is RequestTripResult.KillSwitchActive) {
                // A kill switch resets the state to Idle rather than OfferError and shows fixed
                // title and description strings.
                offerStateFlow.value = OrderState.Idle
                eventLiveData.value = BaseEvent(
                    Event.OfferError(
                        R.string.zalroNor_error_killSwitchActive_title,
                        R.string.zalroNor_error_killSwitchActive_description
                    )
                )
            } else if (result is RequestTripResult.Error) {
                // Only the class name of the error result is logged.
                Timber.w("Failed to request trip. Cause: ${result.javaClass.canonicalName}")
                // The mapper turns the error into title and description resource ids for the
                // dialog event.
                val errorMessage = requestTripErrorMessageResolver.toErrorMessage(result)
                offerStateFlow.value = OrderState.OfferError
                eventLiveData.value = BaseEvent(Event.OfferError(errorMessage.titleResId, errorMessage.descriptionResId))
            }
        }
    }

    /**
     * One-shot UI signals posted through eventLiveData; the error variants carry string resource
     * ids.
     */
    sealed class Event {
        data class OfferError(val titleResId: Int, val descriptionResId: Int) : Event()
        data class OrderError(val titleResId: Int, val descriptionResId: Int) : Event()
        data object ShowActiveTrip : Event()
        data object InitiatePaymentFailed : Event()
        data class InitiatePayment(val request: InitiateTripPaymentRequest) : Event()
        data object PreparePayPalFailed : Event()
    }

    /**
     * Price states shown on the screen; every state except Preparing overrides both properties.
     */
    sealed class PriceState {
        data object Preparing : PriceState()
        data class WaitingForZenteVan(
            override val effectivePrice: Money?,
            override val isExpressOrder: Boolean
        ) : PriceState()
        data class Idle(
            override val effectivePrice: Money,
            override val isExpressOrder: Boolean
        ) : PriceState()
        data class PrebookingError(
            override val effectivePrice: Money,
            override val isExpressOrder: Boolean
        ) : PriceState()
        data class PaymentError(
            override val effectivePrice: Money,
            override val isExpressOrder: Boolean
        ) : PriceState()
        data class Ordering(
            override val effectivePrice: Money,
            override val isExpressOrder: Boolean
        ) : PriceState()

        /**
         * These defaults apply only to Preparing. WaitingForZenteVan may carry a null price, while
         * the remaining states always carry one.
         */
        open val effectivePrice: Money? get() = null
        open val isExpressOrder: Boolean get() = false
    }

    /**
     * requestTrip moves this state between Idle, OfferInProgress and OfferError.
     */
    internal sealed class OrderState {
        data object Idle : OrderState()
        data object OfferInProgress : OrderState()
        data object OrderInProgress : OrderState()
        data object OfferError : OrderState()
    }
}
