/*
 * Request data that holds only a package type id.
 */
package app.renrira.model

data class GetPackageOffer(
  val packageTypeId: String
)
