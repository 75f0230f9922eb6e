/*
 * Sealed hierarchy of permission values: a Boolean flag, a Long timestamp, or a three-valued
 * location grant state.
 */
package app.action2

sealed class PermissionState {
    class FlagState(val value: Boolean) : PermissionState()
    class TimestampState(val value: Long) : PermissionState()
    data class LocationPermissionState(val isGranted: GrantState) : PermissionState() {
        enum class GrantState { True, False, Unknown }
    }
}
