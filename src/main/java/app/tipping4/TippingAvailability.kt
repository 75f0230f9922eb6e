/*
 * Whether tipping is allowed; only the allowed case carries a trip id.
 */
package app.tipping4

sealed class TippingAvailability {

    data class TippingAllowed(val tripId: String) : TippingAvailability()
    data object TippingNotAllowed : TippingAvailability()
}
