package licenses2

import dj0.n_2
import licenses.LicensesResult

/**
 * Supplies the third-party license list, or an error when it cannot be read.
 */
interface LicenseSource {
    fun loadLicenses(): n_2<LicensesResult>
}
