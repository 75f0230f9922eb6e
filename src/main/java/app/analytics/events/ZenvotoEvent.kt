/*
 * Pairs an event name with string parameters and compares, hashes and prints by both. The vararg
 * constructor builds the map with mapOf, so a repeated key keeps its last value.
 */
package app.analytics.events

import kotlin.Pair

class ZenvotoEvent(
  val name: String,
  val parameters: Map<String, String>
) {
  constructor(
    name: String,
    vararg parameters: Pair<String, String>
  ) : this(name, mapOf(*parameters))

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ZenvotoEvent) return false

    if (name != other.name) return false
    if (parameters != other.parameters) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + parameters.hashCode()
    return result
  }

  override fun toString(): String {
    return "ZenvotoEvent(name=$name, parameters=$parameters)"
  }
}
