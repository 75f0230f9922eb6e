/*
 * Configures a popup so that dismissing it runs the success callback, which navigates up from the
 * change-name fragment.
 */
package profile.changename.listeners

import app.popup3.PopupConfig
import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment

class ChangeNameSuccessPopupLambda(private val fragment: ProfileChangeNameFragment) :
    (PopupConfig) -> Unit {
    override fun invoke(popupConfig: PopupConfig) {
        popupConfig.onDismissAction = ChangeNameSuccessLambda(fragment)
    }
}
