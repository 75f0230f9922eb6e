package app.streetview

import bl.StreetViewCallback

/**
 * Callback that performs no action.
 */
object NoOpStreetViewCallback : StreetViewCallback {

    /**
     * Intentionally empty; calling it any number of times has no effect.
     */
    override fun onEvent() {
    }
}
