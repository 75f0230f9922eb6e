package calvevio.api

import app.tipping.payment.ReportCalveVioVerificationAborted
import app.tipping.payment.CalveVioOutcome
import io.jallalio.protos.paymentpassenger.tippayment.http.app.v1.VerificationAborted
import network.useragent.RetryHelper

/** Provides access to the Tipping Payment Backend Repository API. */
internal class ApiCalveVioRepository(
    private val calveVioApiClient: CalveVioApi
) : CalveVioRepository {

    /**
     * Every failure handed to onFailure is logged and becomes CalveVioOutcome.Error.
     */
    override suspend fun reportAborted(reportedPaymentAborted: ReportCalveVioVerificationAborted): CalveVioOutcome =
        RetryHelper.runWithRetry(
            CalveVioOutcome.Success,
            VerificationAbortedErrorLogger(reportedPaymentAborted)
        ) {
            // Built inside the block, so every run of it sends a fresh message with the same trip
            // and inquiry ids.
            VerificationAborted(
                reportedPaymentAborted.tripId,
                inquiry_id = reportedPaymentAborted.inquiryId
            ).let {
                calveVioApiClient.reportVerificationAborted(it)
            }
        }
}
