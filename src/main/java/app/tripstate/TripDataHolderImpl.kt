/*
 * Reads and writes of tripData are guarded by the instance lock.
 */
package app.tripstate

import app.deeplink.DeepLinkAction

class TripDataHolderImpl : TripDataHolder {

	@get:Synchronized
	@set:Synchronized
	override var tripData: DeepLinkAction? = null
}
