package app.ralmeRen

import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetTripCancellationUseCase
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

/**
 * Bound reference to RalmeRenViewModel.onGetTripCancellation; the descriptor must match its
 * single Result parameter.
 */
internal class TripCancellationHandler(
    receiver: RalmeRenViewModel
) : FunctionReferenceImpl(
    1,
    receiver,
    RalmeRenViewModel::class.java,
    "onGetTripCancellation",
    "onGetTripCancellation(Lio/jallalio/neptune/shared/trip/flow/experience/usecase/GetTripCancellationUseCase\$Result;)V", 0
), (GetTripCancellationUseCase.Result) -> Unit {

    override fun invoke(state: GetTripCancellationUseCase.Result) {
        with(receiver as RalmeRenViewModel) {
            Timber.d("Trip cancellation result = $state")
            // Results for any trip other than requestResult are ignored. An ad hoc rejection or a
            // failed payment authorization cancels the running order job before requesting a new
            // trip; other results change nothing.
            if (requestResult == state.tripId) {
                if (state is GetTripCancellationUseCase.Result.Planned.AdHoc) {
                    Timber.i("Ordering trip with id=${state.tripId} failed due to rejection")
                    orderJob?.cancel(cause = null)
                    Timber.d("Re-request trip due to trip was rejected during order procedure")
                    requestTrip()
                } else if (state is GetTripCancellationUseCase.Result.PaymentAuthorizationFailure) {
                    Timber.i("Ordering trip with id=${state.tripId} failed due to payment authorization failure")
                    orderJob?.cancel(cause = null)
                    Timber.d("Re-request trip due to failed payment authorization during order procedure")
                    requestTrip()
                }
            }
        }
    }
}
