package app.features

/**
 * [Feature] represents a feature in the App.
 *
 * [id] The id of the Feature.
 *
 * [name] The optional name of the Feature.
 * [description] The optional description for the Feature.
 */
typealias FeatureId = String

data class Feature(
  val id: FeatureId,
  val name: String?,
  val description: String?,
) {
  /**
   * Compares all three fields; two null names or descriptions count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Feature) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Null fields add 0, so with both null the hash is 961 × id.hashCode().
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    return result
  }
}
