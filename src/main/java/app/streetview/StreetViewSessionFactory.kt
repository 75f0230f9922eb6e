/*
 * Builds a new session from the same state, panorama and listeners on each call. The first session
 * claims the state, so a second call fails while the state still holds that panorama.
 */
package app.streetview

import mf.h_2

internal class StreetViewSessionFactory(
    private val cameraPositionState: StreetViewCameraPositionState,
    private val panorama: h_2,
    private val eventListeners: StreetViewEventListeners
) : () -> StreetViewSession {

    override fun invoke(): StreetViewSession = StreetViewSession(
        cameraPositionState = cameraPositionState,
        panorama = panorama,
        eventListeners = eventListeners
    )
}
