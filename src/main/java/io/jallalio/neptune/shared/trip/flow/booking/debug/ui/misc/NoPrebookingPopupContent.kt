/*
 * Popup setup callback that sets the title format arguments to an empty array.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc

import app.popup3.PopupConfig

object NoPrebookingPopupContent : (PopupConfig) -> Unit {

	override fun invoke(popup: PopupConfig) {
		with(popup) {
			titleParams = emptyArray()
		}
	}
}
