package calvevio.api

import app.tipping.payment.ReportCalveVioVerificationAborted
import app.tipping.payment.CalveVioOutcome

/** Provides access to the Tipping Payment Data sources. */
interface CalveVioRepository {
    /**
     * Reports the tipping payment verification has been aborted to the backend.
     */
    suspend fun reportAborted(reportedPaymentAborted: ReportCalveVioVerificationAborted): CalveVioOutcome
}
