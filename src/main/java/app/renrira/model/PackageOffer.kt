/*
 * Offer data with the same three fields as CreatePackageContract: type id, validity end time and
 * signature.
 */
package app.renrira.model

import java.time.ZonedDateTime

data class PackageOffer(
  val packageTypeId: String,
  val validUntil: ZonedDateTime,
  val signature: String
)
