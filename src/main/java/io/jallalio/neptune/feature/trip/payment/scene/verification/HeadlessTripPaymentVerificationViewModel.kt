/*
 * Combines three trip-state flows into filtered verification states and passes each result to a
 * VerificationStateObserver created with this view model. viewActions carries PerformVerification
 * and ShowVerificationError to the fragment. The repository and reporter are exposed so the
 * fragment can mark inquiries done and report aborts. Collection starts in init and runs in
 * viewModelScope until the view model is cleared.
 */
package io.jallalio.neptune.feature.trip.payment.scene.verification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import trip.payment.verification2.PaymentVerificationRepository
import app.payment.verification3.PerformVerificationRequest
import app.trip.payment.PaymentVerificationStateFilter
import app.trip.payment.PrebookingTripIdFlow
import app.trip.payment.TripPaymentContext
import app.trip.payment.TripPaymentVerificationProvider
import app.trip.payment.TripPaymentVerificationReporter
import app.trip.payment.UncommittedTripIdFlow
import app.util.event.Event
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HeadlessTripPaymentVerificationViewModel(
    val tripPaymentRepository: PaymentVerificationRepository,
    getTripPaymentVerificationState: TripPaymentVerificationProvider,
    val shouldPerformTripVerificationInquiry: TripPaymentContext,
    val reportTripPaymentVerificationAborted: TripPaymentVerificationReporter
) : ViewModel() {

    /**
     * Each action is wrapped in an Event so it is handled once; null means nothing is pending.
     */
    val viewActions = MutableLiveData<Event<ViewAction>>()

    /**
     * Travels with a verification request and returns in the child's VerificationState, where its
     * tripId and inquiry identify what was answered.
     */
    data class PerformVerificationState(val tripId: String, val inquiry: VerificationInquiry)

    sealed class ViewAction {
        data object ShowVerificationError : ViewAction()
        data class PerformVerification(val request: PerformVerificationRequest) : ViewAction()
    }

    init {
        // combine emits only after every source has emitted once, then on any change, using the
        // latest value from each. distinctUntilChanged drops repeated id values from the first two
        // sources, while the status source is passed through as is. Each id flow runs its upstream
        // on its own dispatcher.
        combine(
            PrebookingTripIdFlow(getTripPaymentVerificationState.prebookingsWaitingForAuthorization.prebookingInfoRepository.publishedData)
                .distinctUntilChanged()
                .flowOn(getTripPaymentVerificationState.prebookingsWaitingForAuthorization.dispatcher),
            UncommittedTripIdFlow(getTripPaymentVerificationState.adHocTripOpenForAuthorization.tripInfoRepository.publishedData)
                .distinctUntilChanged()
                .flowOn(getTripPaymentVerificationState.adHocTripOpenForAuthorization.dispatcher),
            getTripPaymentVerificationState.tripPaymentVerificationStates.publishedData
        ) {
            tripIdsWaitingForAuthorization, openTripWaitingForAuthorization, tripsWithStatus ->
            PaymentVerificationStateFilter(getTripPaymentVerificationState).filter(
                tripIdsWaitingForAuthorization, openTripWaitingForAuthorization, tripsWithStatus
            )
        }
            .flowOn(getTripPaymentVerificationState.dispatcher)
            .onEach(VerificationStateObserver(this)::onVerificationState)
            .launchIn(viewModelScope)
    }
}
