/*
 * Sets the popup's description parameters to the reduction percentage of a ShowOrderSuccess effect
 * when it is invoked as a popup configuration callback.
 */
package io.jallalio.neptune.feature.payment.packages.scene.zenvomex

import app.popup3.PopupConfig
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.Effect

internal class ActionHandler(private val effect: Effect) : (PopupConfig) -> Unit {
    override fun invoke(popupConfig: PopupConfig) {
        // The cast means this handler only works for a ShowOrderSuccess effect; any other Effect
        // makes the invocation throw ClassCastException.
        popupConfig.descriptionParams = arrayOf((effect as Effect.ShowOrderSuccess).reductionPercentage)
    }
}
