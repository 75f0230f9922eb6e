package forceupdate

import android.view.View
import app.browser.openInPlayStore
import externalapps.ExternalApp
import io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredFragment
import io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredViewModel.ViewState

/**
 * The button of the force-update screen: both screens (update required, and no update possible on
 * this Android version) send the user to this app's Play Store page.
 */
class UpdateButtonClickListener(
    private val fragment: ForceUpdateRequiredFragment,
    private val viewState: ViewState.Content,
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.requireActivity().openInPlayStore(ExternalApp.MoiaNeptune)
    }
}
