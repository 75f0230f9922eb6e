package io.jallalio.neptune.feature.trip.flow.alerts.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.StringCacheRepository
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import app.trip.alerts.ActiveTripDiffLambda
import app.trip.alerts.AnnounceEligibilityLambda
import app.trip.alerts.DeliveryTimeRangeFlow
import io.jallalio.neptune.feature.trip.flow.alerts.usecase.GetAnnounceCustomerNotShownUseCase
import io.jallalio.neptune.feature.trip.flow.alerts.usecase.GetAnnounceDeliveryTimeRangeUpdateUseCase
import io.jallalio.neptune.feature.trip.flow.alerts.usecase.GetAnnouncePrebookingExecutionFailureUseCase
import io.jallalio.neptune.feature.trip.flow.alerts.usecase.GetAnnouncePrebookingPaymentFailureUseCase
import io.jallalio.neptune.feature.trip.flow.alerts.usecase.GetAnnouncePrebookingSuccessUseCase
import io.jallalio.neptune.feature.trip.flow.alerts.usecase.GetAnnouncePriceNotificationUseCase
import io.jallalio.neptune.feature.trip.flow.alerts.usecase.GetAnnounceVehicleUseCase
import app.trip.alerts.NoShowStateCombiner
import app.trip.alerts.PriceAlertStateMapper
import app.trip.alerts.TripIdDiffLambda
import app.trip.alerts.TripIdDiffLambdaB
import app.trip.alerts.TripPriceNotificationFlow
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetTripCancellationUseCase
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
 * Turns trip, prebooking, fee and price state streams into one-shot Event actions, one LiveData
 * per alert kind. The acknowledge methods write trip ids back into the string cache.
 */
internal class TripAlertsViewModel(
    private val stringCacheRepository: StringCacheRepository,
    getAnnounceVehicle: GetAnnounceVehicleUseCase,
    getAnnounceCustomerNotShown: GetAnnounceCustomerNotShownUseCase,
    getTripCancellation: GetTripCancellationUseCase,
    getAnnouncePrebookingSuccess: GetAnnouncePrebookingSuccessUseCase,
    getAnnouncePrebookingPaymentFailure: GetAnnouncePrebookingPaymentFailureUseCase,
    getAnnouncePrebookingExecutionFailure: GetAnnouncePrebookingExecutionFailureUseCase,
    getAnnounceDeliveryTimeRangeUpdate: GetAnnounceDeliveryTimeRangeUpdateUseCase,
    getAnnouncePriceNotification: GetAnnouncePriceNotificationUseCase,
) : ViewModel() {

    val announceVehicleActions = MutableLiveData<Event<ShowAnnounceVehicleViewAction>>()
    val tripAlertActions = MutableLiveData<Event<TripAlertAction>>()
    val noShowFeeActions = MutableLiveData<Event<NoShowFeeAction>>()
    val prebookingResultActions = MutableLiveData<Event<PrebookingResultAction>>()
    val deliveryTimeRangeActions = MutableLiveData<Event<ShowDeliveryTimeRangeUpdateViewAction>>()
    val priceNotificationActions = MutableLiveData<Event<PriceNotificationAction>>()

    /**
     * Latest no-show result, kept so acknowledgeCustomerNotShown can read its trip id. It starts
     * as Idle, so acknowledging before the first emission only warns.
     */
    private var customerNotShownState: GetAnnounceCustomerNotShownUseCase.Result =
        GetAnnounceCustomerNotShownUseCase.Result.Idle
    /**
     * Latest cancellation result, read by acknowledgeTripRejection. It starts as None until the
     * first result arrives.
     */
    private var tripCancellationState: GetTripCancellationUseCase.Result = GetTripCancellationUseCase.Result.None

    private var prebookingSuccessState: GetAnnouncePrebookingSuccessUseCase.Result =
        GetAnnouncePrebookingSuccessUseCase.Result.Idle
    private var prebookingPaymentFailureState: GetAnnouncePrebookingPaymentFailureUseCase.Result =
        GetAnnouncePrebookingPaymentFailureUseCase.Result.Idle
    private var prebookingExecutionFailureState: GetAnnouncePrebookingExecutionFailureUseCase.Result =
        GetAnnouncePrebookingExecutionFailureUseCase.Result.Idle

    private var deliveryTimeRangeUpdateState: GetAnnounceDeliveryTimeRangeUpdateUseCase.Result =
        GetAnnounceDeliveryTimeRangeUpdateUseCase.Result.Idle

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
            .tripInfoState
            .filterNotNull()
            .combine(
                getAnnounceVehicle.stringCacheRepository.observeValues(TripAlertStringKeys.vehicleAnnounce),
                AnnounceEligibilityLambda()
            )
            .distinctUntilChanged()
            .onEach(::onAnnounceVehicle)
            .launchIn(viewModelScope)
        //endregion

        //region Trip cancellation
        TripStateFlow(getTripCancellation.activeTripRegistry.tripInfoFlow, getTripCancellation)
            .flowOn(getTripCancellation.defaultDispatcher)
            .onEach(::onGetTripCancellation)
            .launchIn(viewModelScope)
        //endregion

        //region Customer not shown
        getAnnounceCustomerNotShown.activeTripRegistry.tripInfoFlow
            .combine(
                getAnnounceCustomerNotShown.tripFeeInfoRegistry.tripFeeInfoStateFlow,
                NoShowStateCombiner()
            )
            .onEach(this::getAnnounceCustomerNotShown)
            .launchIn(viewModelScope)
        //endregion

        //region Prebooking success
        getAnnouncePrebookingSuccess.prebookingInfoRepository
            .prebookingInfoState
            .map { (tripId, phases, _, _) -> tripId to phases }
            .distinctUntilChanged()
            .combine(
                getAnnouncePrebookingSuccess.stringCacheRepository.observeValues(TripAlertStringKeys.prebookingAnnounce),
                ActiveTripDiffLambda()
            )
            .onEach(::onGetAnnouncePrebookingSuccess)
            .launchIn(viewModelScope)
        //endregion

        //region Prebooking payment failure
        getAnnouncePrebookingPaymentFailure.prebookingInfoRepository
            .prebookingInfoState
            .map { it.tripId }
            .distinctUntilChanged()
            .combine(
                getAnnouncePrebookingPaymentFailure.stringCacheRepository.observeValues(TripAlertStringKeys.prebookingAnnounce),
                TripIdDiffLambdaB()
            )
            .onEach(::onGetAnnouncePrebookingPaymentFailure)
            .launchIn(viewModelScope)
        //endregion

        //region Prebooking execution failure
        getAnnouncePrebookingExecutionFailure.prebookingInfoRepository
            .prebookingInfoState
            .map { it.tripId }
            .distinctUntilChanged()
            .combine(
                getAnnouncePrebookingExecutionFailure.stringCacheRepository.observeValues(TripAlertStringKeys.prebookingAnnounce),
                TripIdDiffLambda()
            )
            .onEach(::onGetAnnouncePrebookingExecutionFailure)
            .launchIn(viewModelScope)
        //endregion

        //region Delivery announcement
        getAnnounceDeliveryTimeRangeUpdate.tripInfoRepository
            .tripInfoState
            .combine(
                getAnnounceDeliveryTimeRangeUpdate.stringCacheRepository.observeValues(TripAlertStringKeys.deliveryTimeRangeAnnounce),
                DeliveryTimeRangeFlow(getAnnounceDeliveryTimeRangeUpdate)
            )
            .distinctUntilChanged()
            .onEach(::onGetAnnounceDeliveryTimeRangeUpdate)
            .launchIn(viewModelScope)
        //endregion

        //region Price notification
        getAnnouncePriceNotification.zenteVanStateRepository
            .zenteVanState
            .combine(
                TripPriceNotificationFlow(getAnnouncePriceNotification.zalroNorRepository.bookingScope)
                    .distinctUntilChanged(),
                PriceAlertStateMapper(getAnnouncePriceNotification)
            )
            .onEach(::onGetAnnouncePriceNotification)
            .launchIn(viewModelScope)
        //endregion
    }

    /**
     * Acknowledges that the customer was not shown for the current trip.
     */
    fun acknowledgeCustomerNotShown() {
        // Copied into a local val so the smart cast to Announced holds; the backing var could
        // change between the check and the read. Any state other than Announced, including the
        // initial Idle, only logs a warning.
        when (val currentState = customerNotShownState) {
            is GetAnnounceCustomerNotShownUseCase.Result.Announced -> stringCacheRepository.putValues(
                TripEvents.tripsCanceledByBackend, currentState.tripId
            )
            else -> Logger.warn("Attempted to acknowledge customer not shown without trip-id")
        }
    }

    /**
     * Acknowledges the rejection of the current trip.
     */
    fun acknowledgeTripRejection() {
        // Writes under the same tripsCanceledByBackend key as acknowledgeCustomerNotShown, so both
        // acknowledgements record the trip id in one place.
        when (val currentTripId = tripCancellationState.tripId) {
            null -> Logger.warn("Attempted to acknowledge trip-rejection without trip-id")
            else -> stringCacheRepository.putValues(
                TripEvents.tripsCanceledByBackend, currentTripId
            )
        }
    }

    private fun onAnnounceVehicle(result: GetAnnounceVehicleUseCase.Result) {
        when (result) {
            is GetAnnounceVehicleUseCase.Result.Announce -> {
                // Stores the trip id under the same key the vehicle flow combines with, before the
                // event is posted, so the announcement is recorded for that trip.
                stringCacheRepository.putValues(TripAlertStringKeys.vehicleAnnounce, result.tripId)
                announceVehicleActions.value = Event(ShowAnnounceVehicleViewAction(result.vehicleLabel))
            }
            else -> {} // We don't need to render anything here.
        }
    }

    private fun onGetTripCancellation(result: GetTripCancellationUseCase.Result) {
        // Stored before branching, so acknowledgeTripRejection sees the newest result even when it
        // is None.
        tripCancellationState = result
        when (result) {
            is GetTripCancellationUseCase.Result.VehicleAssignment.VehicleFixed -> tripAlertActions.value =
                Event(TripAlertAction.VehicleAction.VehicleFixed(result.vehicleLabel))
            is GetTripCancellationUseCase.Result.VehicleAssignment.VehicleNotFixed -> tripAlertActions.value =
                Event(TripAlertAction.VehicleAction.VehicleNotFixed)
            is GetTripCancellationUseCase.Result.Planned.AdHoc -> tripAlertActions.value =
                Event(TripAlertAction.DepartureAction.Adhoc)
            is GetTripCancellationUseCase.Result.Planned.Prebooked -> tripAlertActions.value =
                Event(TripAlertAction.DepartureAction.Prebooked(result.departure))
            is GetTripCancellationUseCase.Result.PaymentAuthorizationFailure -> tripAlertActions.value =
                Event(TripAlertAction.PaymentAuthorizationFailure)
            is GetTripCancellationUseCase.Result.None -> Unit // We don't need to render anything here.
        }
    }

    private fun getAnnounceCustomerNotShown(result: GetAnnounceCustomerNotShownUseCase.Result) {
        // Stored first, so a later acknowledgement uses the trip id of the result that is on
        // screen.
        customerNotShownState = result
        when (result) {
            is GetAnnounceCustomerNotShownUseCase.Result.Idle -> Unit // We don't need to render anything here.

            is GetAnnounceCustomerNotShownUseCase.Result.Announced -> when (val feeVariant = result.noShowFeeVariant) {
                is NoShowFeeVariant.Free -> noShowFeeActions.value = Event(NoShowFeeAction.Free)
                is NoShowFeeVariant.Educational -> noShowFeeActions.value =
                    Event(NoShowFeeAction.Educational)

                is NoShowFeeVariant.Basic -> noShowFeeActions.value =
                    Event(NoShowFeeAction.Basic(feeVariant.amount))
            }
        }
    }

    private fun onGetAnnouncePrebookingSuccess(result: GetAnnouncePrebookingSuccessUseCase.Result) {
        prebookingSuccessState = result
        when (result) {
            is GetAnnouncePrebookingSuccessUseCase.Result.Announce -> prebookingResultActions.value =
                Event(PrebookingResultAction.Success)
            else -> {} // We don't need to render anything here.
        }
    }

    private fun onGetAnnouncePrebookingPaymentFailure(result: GetAnnouncePrebookingPaymentFailureUseCase.Result) {
        prebookingPaymentFailureState = result
        when (result) {
            is GetAnnouncePrebookingPaymentFailureUseCase.Result.Announce -> prebookingResultActions.value =
                Event(PrebookingResultAction.PaymentFailure)

            else -> {} // We don't need to render anything here.
        }
    }

    private fun onGetAnnouncePrebookingExecutionFailure(result: GetAnnouncePrebookingExecutionFailureUseCase.Result) {
        prebookingExecutionFailureState = result
        when (result) {
            is GetAnnouncePrebookingExecutionFailureUseCase.Result.Announced -> prebookingResultActions.value =
                Event(PrebookingResultAction.ExecutionFailure)

            else -> {} // We don't need to render anything here.
        }
    }

    private fun onGetAnnounceDeliveryTimeRangeUpdate(result: GetAnnounceDeliveryTimeRangeUpdateUseCase.Result) {
        deliveryTimeRangeUpdateState = result
        when (result) {
            is GetAnnounceDeliveryTimeRangeUpdateUseCase.Result.Announced -> deliveryTimeRangeActions.value =
                Event(
                    ShowDeliveryTimeRangeUpdateViewAction(
                        result.deliveryTimeRange,
                        result.offeredDeliveryTimeRange
                    )
                )

            else -> {} // We don't need to render anything here.
        }
    }

    /**
     * Unlike the other handlers, this keeps no state; only LowPrice results produce an action.
     */
    private fun onGetAnnouncePriceNotification(result: GetAnnouncePriceNotificationUseCase.Result) {
        when (result) {
            is GetAnnouncePriceNotificationUseCase.Result.LowPrice -> when (result.presentationMode) {
                is GetAnnouncePriceNotificationUseCase.Result.LowPrice.PresentationMode.TopMessage ->
                    priceNotificationActions.value = Event(
                        PriceNotificationAction.LowPriceTopMessage(result.percentage)
                    )

                is GetAnnouncePriceNotificationUseCase.Result.LowPrice.PresentationMode.Dialog ->
                    priceNotificationActions.value = Event(
                        PriceNotificationAction.LowPriceDialog(result.percentage)
                    )
            }

            else -> {} // We do not need to do anything at this point.
        }
    }

    /**
     * Carries only the label to show; the trip id has already been written to the cache.
     */
    data class ShowAnnounceVehicleViewAction(val vehicleLabel: String)

    /**
     * Sealed, so the when in onGetTripCancellation covers every case and a new subtype must be
     * handled there.
     */
    sealed class TripAlertAction {

        sealed class VehicleAction : TripAlertAction() {
            data class VehicleFixed(val vehicleLabel: String) : VehicleAction()

            data object VehicleNotFixed : VehicleAction()
        }

        data object PaymentAuthorizationFailure : TripAlertAction()

        sealed class DepartureAction : TripAlertAction() {
            data object Adhoc : DepartureAction()

            data class Prebooked(val departure: TemporalPhase) : DepartureAction()
        }
    }

    /**
     * A plain interface rather than sealed, so a when over it needs an else branch.
     */
    interface NoShowFeeAction {
        data object Free : NoShowFeeAction

        data object Educational : NoShowFeeAction

        data class Basic(val amount: Money) : NoShowFeeAction

        data object BasicHelpCenter : NoShowFeeAction {
            /**
             * A string resource id, not the text; the receiver resolves it.
             */
            val basicHelpCenterUrlRes: Int = R.string.noShowDialog_basic_helpCenterUrl_android
        }
    }

    /**
     * All three prebooking handlers post to the same prebookingResultActions, so the last one set
     * is what an observer sees.
     */
    sealed class PrebookingResultAction {
        data object Success : PrebookingResultAction()
        data object PaymentFailure : PrebookingResultAction()
        data object ExecutionFailure : PrebookingResultAction()
    }

    /**
     * Holds both the current delivery range and the offered one, so the view can show them side by
     * side.
     */
    data class ShowDeliveryTimeRangeUpdateViewAction(
        val deliveryZonedTimeRange: ZonedTimeRange,
        val offeredDeliveryZonedTimeRange: ZonedTimeRange,
    )

    /**
     * Sealed, so observers can match both modes exhaustively; percentage is the raw Int from the
     * use case result.
     */
    sealed interface PriceNotificationAction {
        data class LowPriceTopMessage(val percentage: Int) : PriceNotificationAction
        data class LowPriceDialog(val percentage: Int) : PriceNotificationAction
    }
}
