/*
 * Error callback for loading the customer profile. It logs the failure and then always posts a
 * GoBack navigation event, so the accessibility settings screen is left.
 */
package profile

import app.util.event.Event
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel
import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class CustomerProfileErrorConsumer(private val viewModel: ProfileAccessibilitySettingsViewModel) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        if (e == null) {
            Logger.log("Failed to fetch customer profile")
        } else {
            Logger.error(e, "Failed to fetch customer profile")
        }
        // LiveData.setValue asserts the main thread, so this consumer has to be invoked there.
        viewModel.navigationLiveData.setValue(Event(ProfileAccessibilitySettingsViewModel.Action.GoBack))
    }

}
