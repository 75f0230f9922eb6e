package address.search.result

/**
 * Result of the zip code retrieval.
 */
sealed class ZipCodeResult {

    /**
     * The zip code may be null, so callers must handle a missing code separately from Error.
     */
    data class Success(val zipCode: String?) : ZipCodeResult()

    data object Error : ZipCodeResult()
}
