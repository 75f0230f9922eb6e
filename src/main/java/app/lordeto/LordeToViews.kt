package app.lordeto

import android.view.View
import android.view.ViewGroup
import android.view.Window
import logging.Logger

/**
 * A generic method to manipulate fullscreen loader views of any type on any Android Window instance
 */
fun Window.hideLordeToView(
	root: ViewGroup,
	type: LordeToView.LordeToType,
	source: String
) {
	// The view stays attached with GONE, so a later show call reuses it. A missing view is only
	// logged.
	val existingLoaderView = root.findViewWithTag<View>(type.tag)

	if (existingLoaderView != null) {
		existingLoaderView.apply {
			visibility = View.GONE
			isClickable = false
			isFocusable = false
		}

		Logger.log("Hid fullscreen loader of type $type on $source")
	}
	else {
		Logger.log("Can't hide fullscreen loader of type $type as not visible on $source")
	}
}
