/*
 * Turns any failure from reporting an aborted verification into CalveVioOutcome.Error. Before
 * that, it tries to decode a VerificationAbortedError from the HTTP error body, so that its code
 * and message appear in the warning log next to the trip id.
 */
package calvevio.api

import app.tipping.payment.ReportCalveVioVerificationAborted
import app.tipping.payment.CalveVioOutcome
import io.jallalio.protos.paymentpassenger.tippayment.http.app.v1.VerificationAbortedError
import logging.Logger
import retrofit2.HttpException

internal class VerificationAbortedErrorLogger(
    private val report: ReportCalveVioVerificationAborted
) : (Throwable) -> CalveVioOutcome {

    override fun invoke(exception: Throwable): CalveVioOutcome {
        val tripId: String = report.tripId

        // Decoding is tried only for an HttpException whose status is not 401, 403 or 422. For
        // example, a 500 is decoded, while a 403 or an IOException leaves error null.
        val error: VerificationAbortedError? =
            if (exception is HttpException && exception.code() !in arrayOf(401, 403, 422)) {
                try {
                    exception
                        .response()
                        ?.errorBody()
                        ?.run {
                            VerificationAbortedError
                                .ADAPTER
                                .decode(bytes())
                        }
                } catch (exception: Throwable) {
                    // Any throw while reading or decoding the body is logged here and yields null,
                    // so the warning below is still written.
                    Logger.error(
                        exception,
                        "Error body is not accessible or can't be parsed into " + VerificationAbortedError::class
                    )
                    null
                }
            } else {
                null
            }

        // When error is null, the message reads "null = null" rather than leaving the part out.
        Logger
            .warn(
                exception,
                "Failed to report tipping payment verification aborted" +
                    ", tripId = $tripId, error = ${error?.code} = ${error?.message}"
            )

        return CalveVioOutcome.Error
    }
}
