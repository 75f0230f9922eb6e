/*
 * Declares a source that hands back license loading as a deferred single of LicensesResult.
 */
package licenses2

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import licenses.LicensesResult

interface LicenseSource {
    fun loadLicenses(): SingleFromCallable<LicensesResult>
}
