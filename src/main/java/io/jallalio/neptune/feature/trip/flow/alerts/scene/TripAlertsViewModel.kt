/*
 * Turns several trip, prebooking, fee, delivery and price streams into one-shot screen actions,
 * and records the acknowledgements the screen sends back. The init block builds eight flows from
 * the injected sources. Each flow feeds one private handler, which mostly stores the latest state
 * in a field and then wraps a matching action in an Event on one of six LiveData outputs. The two
 * acknowledge methods read the stored no-show and cancellation states and write the trip id into
 * the cache store, so they only act after the matching flow has emitted. The nested classes are
 * the action types those LiveData outputs carry.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.CacheStore
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import app.trip.alerts.SuccessTripIdDiffLambda
import app.trip.alerts.AnnounceEligibilityLambda
import app.trip.alerts.DeliveryTimeRangeFlow
import app.trip.alerts.AnnouncementHandler
import app.trip.alerts.DeliveryTimeRangeStateProvider
import app.trip.alerts.NoShowFeeStateUseCase
import app.trip.alerts.PrebookingAnnounceSource
import app.trip.alerts.PrebookingSuccessAnnounceSource
import app.trip.alerts.PrebookingStateProvider
import app.trip.alerts.PrebookingTripIdFlow
import app.trip.alerts.PrebookingPaymentFailureTripIdFlow
import app.trip.alerts.PrebookingSuccessTripIdFlow
import app.trip.alerts.PriceAlertHandler
import app.trip.alerts.NoShowStateCombiner
import app.trip.alerts.PriceAlertStateMapper
import app.trip.alerts.TripIdDiffLambda
import app.trip.alerts.PaymentFailureTripIdDiffLambda
import app.trip.alerts.TripPriceNotificationFlow
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import app.trip3.TripState
import app.trip3.TripStates
import app.trip3.TripStateFlow
import io.jallalio.neptune.shared.trip.flow.fees.client.model.NoShowFeeVariant
import io.jallalio.neptune.shared.trip.flow.model.model.ZonedTimeRange
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger
import strings.TripAlertStringKeys
import tripinfo.TripEvents

/**
 * Only stringCacheRepository is kept as a property. The eight source parameters are read once in
 * init to build the flows and are not stored. The handlers and acknowledge methods write through
 * this store, which need not be the same instance as the stores the sources observe.
 */
internal class TripAlertsViewModel(
    val stringCacheRepository: CacheStore,
    getAnnounceVehicle: AnnouncementHandler,
    getAnnounceCustomerNotShown: NoShowFeeStateUseCase,
    getTripCancellation: TripStates,
    getAnnouncePrebookingSuccess: PrebookingSuccessAnnounceSource,
    getAnnouncePrebookingPaymentFailure: PrebookingAnnounceSource,
    getAnnouncePrebookingExecutionFailure: PrebookingStateProvider,
    getAnnounceDeliveryTimeRangeUpdate: DeliveryTimeRangeStateProvider,
    getAnnouncePriceNotification: PriceAlertHandler,
) : ViewModel() {

    /**
     * Public, mutable outputs, assigned only from the handlers below on the collecting dispatcher.
     * Each emission is wrapped in a new Event instance.
     */
    val announceVehicleActions = MutableLiveData<Event<ShowAnnounceVehicleViewAction>>()
    val tripAlertActions = MutableLiveData<Event<TripAlertAction>>()
    /**
     * Receives only Free, Educational and Basic from this class; BasicHelpCenter is never posted
     * here.
     */
    val noShowFeeActions = MutableLiveData<Event<NoShowFeeAction>>()
    /**
     * Shared by the success, payment-failure and execution-failure handlers. While no observer is
     * active, LiveData keeps only the most recent of those three results.
     */
    val prebookingResultActions = MutableLiveData<Event<PrebookingResultAction>>()
    val deliveryTimeRangeActions = MutableLiveData<Event<ShowDeliveryTimeRangeUpdateViewAction>>()
    val priceNotificationActions = MutableLiveData<Event<PriceNotificationAction>>()

    /**
     * Replaced on every no-show emission and read by acknowledgeCustomerNotShown. Until the first
     * emission it stays Idle, so an early acknowledgement only logs a warning.
     */
    private var customerNotShownState: NoShowFeeStateUseCase.NoShowFeeState =
        NoShowFeeStateUseCase.NoShowFeeState.Idle
    /**
     * Starts as None and is overwritten by every cancellation emission, including None.
     * acknowledgeTripRejection reads its tripId.
     */
    private var tripCancellationState: TripState = TripState.None

    /**
     * Latest prebooking-success state, replaced on each emission before any action is posted;
     * starts Idle.
     */
    var prebookingSuccessState: PrebookingSuccessAnnounceSource.SyncState =
        PrebookingSuccessAnnounceSource.SyncState.SyncStateIdle
    /**
     * Latest payment-failure state, replaced on each emission; starts Idle.
     */
    var prebookingPaymentFailureState: PrebookingAnnounceSource.SyncState =
        PrebookingAnnounceSource.SyncState.SyncStateIdle
    /**
     * Latest execution-failure state, replaced on each emission; starts Idle.
     */
    var prebookingExecutionFailureState: PrebookingStateProvider.PrebookingState =
        PrebookingStateProvider.PrebookingState.Idle

    /**
     * Latest delivery-time-range state, replaced on each emission; starts Idle.
     */
    var deliveryTimeRangeUpdateState: DeliveryTimeRangeStateProvider.DeliveryTimeRangeState =
        DeliveryTimeRangeStateProvider.DeliveryTimeRangeState.Idle

    /**
     * All collectors run in viewModelScope, so they stop when the ViewModel is cleared. They
     * collect on its main dispatcher, which is what lets the handlers assign LiveData.value
     * directly; flowOn on the cancellation flow moves only the upstream work. In the prebooking
     * regions, the map and distinctUntilChanged come before combine, so an unchanged trip id (and
     * phases) does not re-fire; a change in the cached strings still does. In the price region
     * only the inner flow is deduplicated, so every zenteVanState emission reaches the mapper.
     */
    init {
        //region Vehicle announcement
        getAnnounceVehicle.tripInfoRepository
            .publishedData
            .filterNotNull()
            .combine(
                getAnnounceVehicle.stringCacheRepository.observeValues(TripAlertStringKeys.vehicleAnnounce),
                AnnounceEligibilityLambda()::invoke
            )
            .distinctUntilChanged()
            .onEach(::onAnnounceVehicle)
            .launchIn(viewModelScope)
        //endregion

        //region Trip cancellation
        TripStateFlow(getTripCancellation.getActiveTripInfo.observeActiveTrip(), getTripCancellation)
            .flowOn(getTripCancellation.defaultDispatcher)
            .onEach(::onGetTripCancellation)
            .launchIn(viewModelScope)
        //endregion

        //region Customer not shown
        getAnnounceCustomerNotShown.getActiveTripInfo.observeActiveTrip()
            .combine(
                getAnnounceCustomerNotShown.tripFeeInfoRepository.publishedData,
            ) { tripInfo, tripFeeInfo -> NoShowStateCombiner(tripInfo, tripFeeInfo).combine() }
            .onEach(this::getAnnounceCustomerNotShown)
            .launchIn(viewModelScope)
        //endregion

        //region Prebooking success
        PrebookingSuccessTripIdFlow(getAnnouncePrebookingSuccess.prebookingInfoRepository.publishedData, getAnnouncePrebookingSuccess)
            .distinctUntilChanged()
            .combine(
                getAnnouncePrebookingSuccess.stringCacheRepository.observeValues(TripAlertStringKeys.prebookingAnnounce),
                SuccessTripIdDiffLambda()::invoke
            )
            .onEach(::onGetAnnouncePrebookingSuccess)
            .launchIn(viewModelScope)
        //endregion

        //region Prebooking payment failure
        PrebookingPaymentFailureTripIdFlow(getAnnouncePrebookingPaymentFailure.prebookingInfoRepository.publishedData, getAnnouncePrebookingPaymentFailure)
            .distinctUntilChanged()
            .combine(
                getAnnouncePrebookingPaymentFailure.stringCacheRepository.observeValues(TripAlertStringKeys.prebookingAnnounce),
            ) { tripIds, announced -> PaymentFailureTripIdDiffLambda(tripIds, announced)() }
            .onEach(::onGetAnnouncePrebookingPaymentFailure)
            .launchIn(viewModelScope)
        //endregion

        //region Prebooking execution failure
        PrebookingTripIdFlow(getAnnouncePrebookingExecutionFailure.prebookingInfoRepository.publishedData, getAnnouncePrebookingExecutionFailure)
            .distinctUntilChanged()
            .combine(
                getAnnouncePrebookingExecutionFailure.stringCacheRepository.observeValues(TripAlertStringKeys.prebookingAnnounce),
            ) { tripIds, announced -> TripIdDiffLambda(tripIds, announced)() }
            .onEach(::onGetAnnouncePrebookingExecutionFailure)
            .launchIn(viewModelScope)
        //endregion

        //region Delivery announcement
        getAnnounceDeliveryTimeRangeUpdate.tripInfoRepository
            .publishedData
            .combine(
                getAnnounceDeliveryTimeRangeUpdate.stringCacheRepository.observeValues(TripAlertStringKeys.deliveryTimeRangeAnnounce),
                DeliveryTimeRangeFlow(getAnnounceDeliveryTimeRangeUpdate)::combine
            )
            .distinctUntilChanged()
            .onEach(::onGetAnnounceDeliveryTimeRangeUpdate)
            .launchIn(viewModelScope)
        //endregion

        //region Price notification
        getAnnouncePriceNotification.zenteVanStateRepository
            .zenteVanState
            .combine(
                TripPriceNotificationFlow(getAnnouncePriceNotification.zalroNorRepository.getRequestTripInfo())
                    .distinctUntilChanged(),
                PriceAlertStateMapper(getAnnouncePriceNotification)::invoke
            )
            .onEach(::onGetAnnouncePriceNotification)
            .launchIn(viewModelScope)
        //endregion
    }

    /**
     * Acknowledges that the customer was not shown for the current trip.
     */
    fun acknowledgeCustomerNotShown() {
        // Copying the var into a local val lets the when smart-cast to Announce and read its
        // tripId. Any other state, such as Idle, leaves the cache untouched and only logs a
        // warning.
        when (val currentState = customerNotShownState) {
            is NoShowFeeStateUseCase.NoShowFeeState.Announce -> stringCacheRepository.putValues(
                TripEvents.tripsCanceledByBackend, currentState.tripId
            )
            else -> Logger.warn("Attempted to acknowledge customer not shown without trip-id")
        }
    }

    /**
     * Acknowledges the rejection of the current trip.
     */
    fun acknowledgeTripRejection() {
        // tripId is nullable on TripState. This writes under the same tripsCanceledByBackend key
        // as the no-show acknowledgement, so both acknowledgements share one record of handled
        // trips.
        when (val currentTripId = tripCancellationState.tripId) {
            // Happens when the last cancellation emission carried no trip id, or before any
            // emission, because the field starts as None.
            null -> Logger.warn("Attempted to acknowledge trip-rejection without trip-id")
            else -> stringCacheRepository.putValues(
                TripEvents.tripsCanceledByBackend, currentTripId
            )
        }
    }

    /**
     * Handles the deduplicated output of the vehicle-announcement flow. Only Announce does
     * anything; every other state is ignored and nothing is stored.
     */
    private fun onAnnounceVehicle(result: AnnouncementHandler.AnnouncementState) {
        when (result) {
            is AnnouncementHandler.AnnouncementState.Announce -> {
                // The id is written before the action is posted, under the same vehicleAnnounce
                // key that the init region observes through the handler's cache store. The
                // announced trip is recorded even if no observer ever shows the view.
                stringCacheRepository.putValues(TripAlertStringKeys.vehicleAnnounce, result.tripId)
                // vehicleLabel is passed through unchanged into the view action.
                announceVehicleActions.value = Event(ShowAnnounceVehicleViewAction(result.vehicleLabel))
            }
            else -> {} // We don't need to render anything here.
        }
    }

    /**
     * Receives cancellation-flow states, which flowOn computes upstream on the source's default
     * dispatcher while this handler runs in viewModelScope.
     */
    private fun onGetTripCancellation(result: TripState) {
        // Stored before the when, so acknowledgeTripRejection sees the newest state even when that
        // state renders nothing.
        tripCancellationState = result
        // Each TripState subtype maps to exactly one TripAlertAction. For None nothing is
        // assigned, so tripAlertActions keeps its previous Event.
        when (result) {
            is TripState.VehicleAssignment.VehicleFixed -> tripAlertActions.value =
                Event(TripAlertAction.VehicleAction.VehicleFixed(result.vehicleLabel))
            is TripState.VehicleAssignment.VehicleNotFixed -> tripAlertActions.value =
                Event(TripAlertAction.VehicleAction.VehicleNotFixed)
            is TripState.Planned.AdHoc -> tripAlertActions.value =
                Event(TripAlertAction.DepartureAction.Adhoc)
            is TripState.Planned.Prebooked -> tripAlertActions.value =
                Event(TripAlertAction.DepartureAction.Prebooked(result.departure))
            is TripState.PaymentAuthorizationFailure -> tripAlertActions.value =
                Event(TripAlertAction.PaymentAuthorizationFailure)
            is TripState.None -> Unit // We don't need to render anything here.
        }
    }

    /**
     * The init block references this with this::, which names the member function rather than the
     * constructor parameter of the same name.
     */
    private fun getAnnounceCustomerNotShown(result: NoShowFeeStateUseCase.NoShowFeeState) {
        // Stored first, so acknowledgeCustomerNotShown can later read the trip id of an Announce
        // state.
        customerNotShownState = result
        // Idle posts nothing. Announce picks the action from the fee variant, and only Basic
        // carries data: its amount is copied into NoShowFeeAction.Basic.
        when (result) {
            is NoShowFeeStateUseCase.NoShowFeeState.Idle -> Unit // We don't need to render anything here.

            is NoShowFeeStateUseCase.NoShowFeeState.Announce -> when (val feeVariant = result.noShowFeeVariant) {
                is NoShowFeeVariant.Free -> noShowFeeActions.value = Event(NoShowFeeAction.Free)
                is NoShowFeeVariant.Educational -> noShowFeeActions.value =
                    Event(NoShowFeeAction.Educational)

                is NoShowFeeVariant.Basic -> noShowFeeActions.value =
                    Event(NoShowFeeAction.Basic(feeVariant.amount))
            }
        }
    }

    /**
     * Handles the combined output of the distinct trip-id flow and the cached prebooking
     * announcements.
     */
    private fun onGetAnnouncePrebookingSuccess(result: PrebookingSuccessAnnounceSource.SyncState) {
        prebookingSuccessState = result
        // Only SyncStateAnnounce posts Success; all other sync states are only stored.
        when (result) {
            is PrebookingSuccessAnnounceSource.SyncState.SyncStateAnnounce -> prebookingResultActions.value =
                Event(PrebookingResultAction.Success)
            else -> {} // We don't need to render anything here.
        }
    }

    /**
     * Handles payment-failure states built by PaymentFailureTripIdDiffLambda from trip ids and the
     * cached announcements.
     */
    private fun onGetAnnouncePrebookingPaymentFailure(result: PrebookingAnnounceSource.SyncState) {
        prebookingPaymentFailureState = result
        // Only SyncStateAnnounce posts PaymentFailure to the shared prebooking output.
        when (result) {
            is PrebookingAnnounceSource.SyncState.SyncStateAnnounce -> prebookingResultActions.value =
                Event(PrebookingResultAction.PaymentFailure)

            else -> {} // We don't need to render anything here.
        }
    }

    /**
     * Handles execution-failure states built by TripIdDiffLambda from the distinct trip ids and
     * the cached announcements.
     */
    private fun onGetAnnouncePrebookingExecutionFailure(result: PrebookingStateProvider.PrebookingState) {
        prebookingExecutionFailureState = result
        // Only Announce posts ExecutionFailure; Idle and any other state only update the field.
        when (result) {
            is PrebookingStateProvider.PrebookingState.Announce -> prebookingResultActions.value =
                Event(PrebookingResultAction.ExecutionFailure)

            else -> {} // We don't need to render anything here.
        }
    }

    /**
     * Receives states after distinctUntilChanged, so an equal consecutive state does not reach
     * this handler twice.
     */
    private fun onGetAnnounceDeliveryTimeRangeUpdate(result: DeliveryTimeRangeStateProvider.DeliveryTimeRangeState) {
        deliveryTimeRangeUpdateState = result
        // On Announce, both ranges are copied in order: the current delivery range first, then the
        // offered one.
        when (result) {
            is DeliveryTimeRangeStateProvider.DeliveryTimeRangeState.Announce -> deliveryTimeRangeActions.value =
                Event(
                    ShowDeliveryTimeRangeUpdateViewAction(
                        result.deliveryZonedTimeRange,
                        result.offeredDeliveryZonedTimeRange
                    )
                )

            else -> {} // We don't need to render anything here.
        }
    }

    /**
     * Unlike the other handlers, this keeps no state field; each emission is only rendered or
     * dropped.
     */
    private fun onGetAnnouncePriceNotification(result: PriceAlertHandler.PriceAlertState) {
        // LowPrice is the only case rendered. Its presentation mode picks between a top message
        // and a dialog, and the same percentage is passed to both.
        when (result) {
            is PriceAlertHandler.PriceAlertState.LowPrice -> when (result.presentationMode) {
                is PriceAlertHandler.PriceAlertState.LowPrice.PresentationMode.TopMessage ->
                    priceNotificationActions.value = Event(
                        PriceNotificationAction.LowPriceTopMessage(result.percentage)
                    )

                is PriceAlertHandler.PriceAlertState.LowPrice.PresentationMode.Dialog ->
                    priceNotificationActions.value = Event(
                        PriceNotificationAction.LowPriceDialog(result.percentage)
                    )
            }

            else -> {} // We do not need to do anything at this point.
        }
    }

    /**
     * Payload for the vehicle-announcement view; it holds only the label taken from the Announce
     * state.
     */
    data class ShowAnnounceVehicleViewAction(val vehicleLabel: String)

    /**
     * Sealed, so a when over it can cover every subtype without an else branch.
     */
    sealed class TripAlertAction {

        /**
         * Actions from vehicle-assignment states; VehicleFixed carries the label and
         * VehicleNotFixed carries nothing.
         */
        sealed class VehicleAction : TripAlertAction() {
            data class VehicleFixed(val vehicleLabel: String) : VehicleAction()

            data object VehicleNotFixed : VehicleAction()
        }

        /**
         * Posted for TripState.PaymentAuthorizationFailure and carries no data.
         */
        data object PaymentAuthorizationFailure : TripAlertAction()

        /**
         * Actions from planned-trip states. Only Prebooked carries data, the departure phase taken
         * unchanged from TripState.Planned.Prebooked.
         */
        sealed class DepartureAction : TripAlertAction() {
            data object Adhoc : DepartureAction()

            data class Prebooked(val departure: TemporalPhase) : DepartureAction()
        }
    }

    /**
     * A plain interface rather than a sealed one, so a when over it needs an else branch.
     */
    interface NoShowFeeAction {
        data object Free : NoShowFeeAction

        data object Educational : NoShowFeeAction

        data class Basic(val amount: Money) : NoShowFeeAction

        /**
         * Holds a string resource id, not text; turning it into a URL string needs a Resources
         * lookup by whoever reads it.
         */
        data object BasicHelpCenter : NoShowFeeAction {
            val basicHelpCenterUrlRes: Int = R.string.noShowDialog_basic_helpCenterUrl_android
        }
    }

    /**
     * The three results posted on prebookingResultActions, one per prebooking handler.
     */
    sealed class PrebookingResultAction {
        data object Success : PrebookingResultAction()
        data object PaymentFailure : PrebookingResultAction()
        data object ExecutionFailure : PrebookingResultAction()
    }

    /**
     * Both ranges come from a DeliveryTimeRangeState.Announce in the same order.
     */
    data class ShowDeliveryTimeRangeUpdateViewAction(
        val deliveryZonedTimeRange: ZonedTimeRange,
        val offeredDeliveryZonedTimeRange: ZonedTimeRange,
    )

    /**
     * Sealed, so a when over the two low-price variants can cover both without an else branch.
     * Each variant carries the same Int percentage taken from the LowPrice state.
     */
    sealed interface PriceNotificationAction {
        data class LowPriceTopMessage(val percentage: Int) : PriceNotificationAction
        data class LowPriceDialog(val percentage: Int) : PriceNotificationAction
    }
}
