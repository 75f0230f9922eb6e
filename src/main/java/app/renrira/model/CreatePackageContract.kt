/*
 * Data for creating a package contract: a package type id, a zoned validity end time and a
 * signature.
 */
package app.renrira.model

import java.time.ZonedDateTime

data class CreatePackageContract(
  val packageTypeId: String,
  val validUntil: ZonedDateTime,
  val signature: String
)
