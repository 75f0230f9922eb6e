package app.zentevan

import app.obmeria.BookingRepository
import trip.payment.verification2.PaymentVerificationRepository
import app.trip.offers.TripInfoFlowDependencies
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Synchronises the [ZenteVanStateRepository] with the incoming requests for creating a [TripInfo]
 *
 * @param zalroNorRepository The repository representing the customer's input to request a [TripInfo]
 * @param zenteVanStateRepository Changes the state of the ZenteVan
 * @param shouldWaitForLastOrderedTrip Tells whether the last ordered trip is still awaited
 * @param defaultDispatcher The coroutine context to run in
 */
class TripStateSync(
    private val zalroNorRepository: BookingRepository,
    private val tripPaymentRepository: PaymentVerificationRepository,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val shouldWaitForLastOrderedTrip: TripInfoFlowDependencies,
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Observe the request, the order and the payment process and whether the last ordered trip is awaited
     *
     * In case one of them is true the bottom sheet will stay expanded
     */
    @OptIn(FlowPreview::class)
    fun observeTripState(): Flow<Unit> {
        // Nothing runs until the returned flow is collected, and each collection subscribes to all
        // four flows again.
        val requestInProgressFlow = zalroNorRepository.requestInProgress
        val orderInProgressFlow = zalroNorRepository.orderInProgress
        val paymentInProgress = tripPaymentRepository.processingState
        // combine emits nothing until all four flows have emitted once. debounce(200L) passes a
        // value only after it has held for 200 ms, so a true that flips back sooner never reaches
        // setBottomSheetExpanded. flowOn moves combine, debounce and the repository call onto
        // defaultDispatcher, and the collector keeps its own context.
        return combine(
            requestInProgressFlow,
            orderInProgressFlow,
            paymentInProgress,
            shouldWaitForLastOrderedTrip.invoke()
        ) { isRequestInProgress, isOrderInProgressFlow, paymentInProgress, expandBottomSheet ->
            isRequestInProgress || isOrderInProgressFlow || paymentInProgress || expandBottomSheet
        }.debounce(200L).map { expandBottomSheet ->
            zenteVanStateRepository.setBottomSheetExpanded(expandBottomSheet)
        }.flowOn(defaultDispatcher)
    }
}
