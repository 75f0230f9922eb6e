/*
 * Outcome of loading licenses: a list of entries, or a single error value.
 */
package licenses

sealed class LicensesResult {
    data class LicensesSuccess(val softwareLicenses: List<SoftwareLicense>) : LicensesResult()
    data object LicensesError : LicensesResult()
}
