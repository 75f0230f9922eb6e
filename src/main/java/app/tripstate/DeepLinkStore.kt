/*
 * Holds the latest trip deep link as observable state; reset clears it to null.
 */
package app.tripstate

import app.deeplink.TripDeepLinkData
import kotlinx.coroutines.flow.MutableStateFlow

interface DeepLinkStore {
	val deepLinkData: MutableStateFlow<TripDeepLinkData?>
	fun setDeepLinkData(tripDeepLinkData: TripDeepLinkData)
	fun reset()
}
