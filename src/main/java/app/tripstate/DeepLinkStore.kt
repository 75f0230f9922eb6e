package app.tripstate

import app.deeplink.ZenteVanState
import kotlinx.coroutines.flow.MutableStateFlow

interface DeepLinkStore {
	val deepLinkData: MutableStateFlow<ZenteVanState?>
	fun setDeepLinkData(tripDeepLinkData: ZenteVanState)
	/**
	 * setDeepLinkData takes only non-null state; reset clears it back to null.
	 */
	fun reset()
}
