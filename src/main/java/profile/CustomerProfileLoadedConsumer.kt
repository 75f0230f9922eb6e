/*
 * Success callback for the customer profile load. An empty Optional is logged and triggers GoBack
 * navigation. A present profile is stored on the view model and the toggles are refreshed.
 */
package profile

import app.util.event.Event
import app.util3.Optional
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel
import logging.Logger
import io.reactivex.rxjava3.functions.Consumer

internal class CustomerProfileLoadedConsumer(private val viewModel: ProfileAccessibilitySettingsViewModel) : Consumer<Optional<CustomerProfile>> {

    override fun accept(optional: Optional<CustomerProfile>) {
        if (!optional.isPresent) {
            Logger.log("Got empty customer profile")
            viewModel.navigationLiveData.setValue(Event(ProfileAccessibilitySettingsViewModel.Action.GoBack))
        } else {
            // The profile is assigned before updateToggles so the refresh sees the newly loaded
            // value.
            viewModel.customerProfile = optional.value!!
            viewModel.updateToggles()
        }
    }

}
