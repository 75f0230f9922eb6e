/*
 * Sends a cancel command for the request's trip id and reports Success if the call returns. On
 * failure, it tries to read a CancelTripError from the HTTP error body and maps that error's code
 * to an error outcome.
 */
package app.tripcancel2

import app.util3.SafeRunner.runCatchingSuspend
import io.jallalio.protos.triphandling.cancel.v6.CancelTrip
import io.jallalio.protos.triphandling.cancel.v6.CancelTripError
import timber.log.Timber
import retrofit2.HttpException

internal class CancelTripUseCaseImpl(
    private val cancelTripApiClient: CancelTripApi
) : CancelTripUseCase {

    override suspend fun execute(request: CancelTripRequest): CancelTripOutcome = runCatchingSuspend {

        val command = CancelTrip(trip_id = request.tripId)
        cancelTripApiClient.cancelTrip(command)
        CancelTripOutcome.Success
    }.getOrElse {

        // Codes 401, 403 and 422 skip body parsing; a missing body or a failed decode also leaves
        // errorData null, which falls through to Unknown.
        val errorData = if (it is HttpException && it.code() !in listOf(401, 403, 422)) runCatching {
            CancelTripError.ADAPTER.decode(
                it.response()?.errorBody()?.bytes() ?: return@runCatching null
            )
        }.getOrElse { t ->
            Timber.w(t, "Error body is not accessible or can't be parsed into ${CancelTripError::class}")
            null
        } else {
            null
        }

        Timber.e(it, "Failed to cancel trip with code = ${errorData?.code}, message = ${errorData?.message}")

        // For example, a 404 whose body decodes to CODE_CANCEL_REJECTED yields Rejected.
        when (errorData?.code) {
            CancelTripError.Code.CODE_GENERAL_ERROR -> CancelTripOutcome.Error.Unknown
            CancelTripError.Code.CODE_TRIP_TO_CANCEL_NOT_FOUND -> CancelTripOutcome.Error.NotCancellable
            CancelTripError.Code.CODE_CANCEL_REJECTED -> CancelTripOutcome.Error.Rejected
            else -> CancelTripOutcome.Error.Unknown
        }
    }
}
