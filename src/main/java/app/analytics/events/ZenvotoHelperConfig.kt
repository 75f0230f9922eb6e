/*
 * Holds a fixed application code and contact field id, and builds its equality, hash and string
 * form from both. Neither value can be set, so every instance equals every other.
 */
package app.analytics.events

class ZenvotoHelperConfig {
  val applicationCode: String = "YOUR_ZENVOTO_APPLICATION_CODE"
  val contactFieldId: Int = 5960

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ZenvotoHelperConfig) return false

    if (applicationCode != other.applicationCode) return false
    if (contactFieldId != other.contactFieldId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = applicationCode.hashCode()
    result = 31 * result + contactFieldId
    return result
  }

  override fun toString(): String {
    return "ZenvotoHelperConfig(applicationCode=$applicationCode, contactFieldId=$contactFieldId)"
  }
}
