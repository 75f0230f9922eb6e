/*
 * Swaps a session's listeners; the session's callbacks read this property on each event, so no
 * re-registration is needed.
 */
package app.streetview

internal object EventListenersSetter : (StreetViewSession, StreetViewEventListeners) -> Unit {

    override fun invoke(
        session: StreetViewSession,
        eventListeners: StreetViewEventListeners
    ) {
        session.eventListeners = eventListeners
    }
}
