/*
 * Makes dismissing the error popup trigger the activity's back press. requireActivity throws if
 * the fragment is detached when the popup is dismissed.
 */
package app.profile2

import app.popup3.PopupConfig
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeFragment

internal class ErrorPopupConfigurer(
    private val fragment: ProfileHomeFragment,
) : (PopupConfig) -> Unit {

    override fun invoke(config: PopupConfig) {
        config.onDismissAction =
            { this.fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
