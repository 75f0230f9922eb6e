/*
 * Popup configuration that, when applied, only marks the popup as cancelable.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import app.popup3.PopupConfig

internal object ShowSuccessPopupConfig : (PopupConfig) -> Unit {
    override fun invoke(popupConfig: PopupConfig) {
        popupConfig.cancelable = true
    }
}
