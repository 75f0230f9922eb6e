/*
 * Wraps a headless view model and a request into a runnable TripPaymentInitiation, which is
 * invoked as an extension on a CoroutineScope.
 */
package app.payment.initiation

import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentRequest
import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentResult
import io.jallalio.neptune.feature.trip.payment.scene.initiation.HeadlessTripPaymentInitiationViewModel
import businesstrip.SetBusinessTrip
import kotlinx.coroutines.CoroutineScope

fun interface TripPaymentInitiation {
    suspend operator fun CoroutineScope.invoke()
}

// Stores whether the trip is a business trip, then reports a successful initiation.
fun TripPaymentInitiation(
    viewModel: HeadlessTripPaymentInitiationViewModel,
    request: InitiateTripPaymentRequest,
) = TripPaymentInitiation {
    // The flag is true exactly when billingAddress is non-null, and the built SetBusinessTrip is
    // invoked at once.
    SetBusinessTrip(
        viewModel.setIsBusinessTrip,
        request.tripId,
        request.tripPaymentData.billingAddress != null,
    )()
    // This step is skipped if the call above throws; Success passes request.state through
    // unchanged.
    viewModel.updateResult(
        result = InitiateTripPaymentResult.Success(
            state = request.state,
        ),
    )
}
