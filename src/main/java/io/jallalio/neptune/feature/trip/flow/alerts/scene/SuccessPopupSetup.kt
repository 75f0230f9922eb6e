/*
 * Popup configuration that makes the popup cancelable, passed in by OrderReviewSuccessHandler.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import app.popup3.PopupConfig

internal val SuccessPopupSetup: PopupConfig.() -> Unit = {
    cancelable = true
}
