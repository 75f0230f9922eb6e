/*
 * Makes any popup configured with it cancelable and changes nothing else.
 */
package io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling

import app.popup3.PopupConfig

object ErrorPopupConfigurer : (PopupConfig) -> Unit {
    override fun invoke(config: PopupConfig) {
        config.cancelable = true
    }
}
