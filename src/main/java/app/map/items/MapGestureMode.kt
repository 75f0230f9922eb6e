package app.map.items

/**
 * Defines which map gestures are enabled.
 */
sealed class MapGestureMode {
    data object Disabled : MapGestureMode()
    /**
     * Nesting All and PanAndZoomOnly under Enabled lets callers check `is Enabled` for any gesture
     * support.
     */
    sealed class Enabled : MapGestureMode() {
        data object All : Enabled()

        data object PanAndZoomOnly: Enabled()
    }
}
