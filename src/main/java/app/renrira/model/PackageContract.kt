/*
 * Contract record: an id, a whole-number reduction percentage and a zoned validity end time.
 */
package app.renrira.model

import java.time.ZonedDateTime

data class PackageContract(
  val id: String,
  val reductionPercentage: Int,
  val validUntil: ZonedDateTime
)
