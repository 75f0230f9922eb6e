/*
 * Function object that copies its visible flag into the cancelable setting of each PopupConfig it
 * receives.
 */
package app.authentication.scene

import app.popup3.PopupConfig

class ErrorPopupSetter(
	val visible: Boolean,
) : (PopupConfig) -> Unit {

	override fun invoke(config: PopupConfig) {
		config.cancelable = visible
	}
}
