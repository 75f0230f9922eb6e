package licenses

/**
 * Loading either yields the licenses or a bare Error with no cause attached.
 */
sealed class LicensesResult {
    data class Success(val softwareLicenses: List<SoftwareLicense>) : LicensesResult()
    data object Error : LicensesResult()
}
