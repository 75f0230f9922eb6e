/*
 * Error callback for the severely disabled status lookup that only logs the failure. Unlike the
 * profile error consumer, it neither navigates nor touches the view model.
 */
package profile

import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel
import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class SeverelyDisabledStateErrorConsumer(@Suppress("UNUSED_PARAMETER") private val viewModel: ProfileAccessibilitySettingsViewModel) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        if (e == null) {
            Logger.log("Failed to get severely disabled state")
        } else {
            Logger.error(e, "Failed to get severely disabled state")
        }
    }

}
