/*
 * Repository that makes no network call and returns success for every report.
 */
package calvevio.api

import app.tipping.payment.ReportCalveVioVerificationAborted
import app.tipping.payment.CalveVioOutcome

/** Stub repository that always reports success. */
internal class StubCalveVioRepository : CalveVioRepository {

    /**
     * The return type narrows to Success, which Kotlin allows as a covariant override.
     */
    override suspend fun reportAborted(amountAborted: ReportCalveVioVerificationAborted): CalveVioOutcome.Success {
        return CalveVioOutcome.Success
    }
}
