/*
 * Holds four network flags as an immutable value whose toString labels it NetworkState, not by its
 * class name.
 */
package constraints

data class BatteryChargingController(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean,
) {
    override fun toString(): String {
      return "NetworkState(isConnected=$isConnected, isValidated=$isValidated, isMetered=$isMetered, isNotRoaming=$isNotRoaming)"
   }

}
