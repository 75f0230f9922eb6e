/*
 * Result of an offer lookup: Error with no data, or Success wrapping a PackageOffer.
 */
package app.renrira.model

sealed class PackageOfferResult {

  data object Error : PackageOfferResult()

  data class Success(val offer: PackageOffer) : PackageOfferResult()
}
