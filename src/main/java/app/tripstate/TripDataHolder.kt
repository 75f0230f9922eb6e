/*
 * Holds one mutable, nullable trip deep link action shared between callers.
 */
package app.tripstate

import app.deeplink.DeepLinkAction

interface TripDataHolder {
	var tripData: DeepLinkAction?
}
