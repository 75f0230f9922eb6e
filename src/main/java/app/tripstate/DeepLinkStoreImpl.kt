/*
 * Keeps one deep link in a StateFlow that starts at null.
 */
package app.tripstate

import app.deeplink.TripDeepLinkData
import kotlinx.coroutines.flow.MutableStateFlow

class DeepLinkStoreImpl : DeepLinkStore {

	override val deepLinkData = MutableStateFlow<TripDeepLinkData?>(null)

	override fun setDeepLinkData(tripDeepLinkData: TripDeepLinkData) {
		// Each set replaces the current value, and StateFlow skips a value equal to the current
		// one.
		deepLinkData.value = tripDeepLinkData
	}

	override fun reset() {
		deepLinkData.value = null
	}
}
