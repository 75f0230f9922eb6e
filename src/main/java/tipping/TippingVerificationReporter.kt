/*
 * Contract for sending a report that tipping payment verification was aborted.
 */
package tipping

import app.tipping.payment.ReportCalveVioVerificationAborted

interface TippingVerificationReporter {
    fun report(report: ReportCalveVioVerificationAborted)
}
