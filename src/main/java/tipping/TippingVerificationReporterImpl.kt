/*
 * Sends verification-aborted reports to the repository in the background and logs the outcome.
 * report returns at once, while a coroutine on this instance's scope makes the call, then logs at
 * info level on Success or at warning level on Error, both naming the trip id.
 */
package tipping

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import app.tipping.payment.ReportCalveVioVerificationAborted
import app.tipping.payment.CalveVioOutcome
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import logging.Logger
import calvevio.api.CalveVioRepository

class TippingVerificationReporterImpl(
    private val calveVioClient: CalveVioRepository,
    defaultDispatcher: CoroutineDispatcher,
) : TippingVerificationReporter {
    /**
     * One scope per reporter, built from the injected dispatcher; every report launches into it.
     */
    private val scope = createCoroutineScope(defaultDispatcher)

    override fun report(report: ReportCalveVioVerificationAborted) {
        // The caller gets no result back; the outcome of the report is only logged.
        scope.launch {
            val reportResult = calveVioClient.reportAborted(report)
            when (reportResult) {
                is CalveVioOutcome.Success -> {
                    Logger.i("Reported tipping payment verification abortion of trip = ${report.tripId}.")
                }
                is CalveVioOutcome.Error -> {
                    Logger.w(
                        "Failed to report tipping payment" +
                                " verification abortion of trip = ${report.tripId}."
                    )
                }
            }
        }
    }
}
