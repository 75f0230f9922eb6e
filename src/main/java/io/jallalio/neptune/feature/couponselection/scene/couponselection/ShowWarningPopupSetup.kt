/*
 * Popup configuration that makes the assign warning popup cancelable.
 */
package io.jallalio.neptune.feature.couponselection.scene.couponselection

import app.popup3.PopupConfig as PopupOptions

internal object ShowWarningPopupSetup : (PopupOptions) -> Unit {

    override fun invoke(options: PopupOptions) {
        options.cancelable = true
    }
}
