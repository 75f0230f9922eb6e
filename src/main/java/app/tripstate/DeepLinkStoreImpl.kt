package app.tripstate

import app.deeplink.ZenteVanState
import kotlinx.coroutines.flow.MutableStateFlow

class DeepLinkStoreImpl : DeepLinkStore {

	/**
	 * Setting an equal state again emits nothing, because StateFlow compares values by equality.
	 */
	override val deepLinkData = MutableStateFlow<ZenteVanState?>(null)

	override fun setDeepLinkData(tripDeepLinkData: ZenteVanState) {
		deepLinkData.value = tripDeepLinkData
	}

	override fun reset() {
		deepLinkData.value = null
	}
}
