/*
 * A consumer that casts each value to a location PermissionStatus. Granted becomes
 * Toggleable.Enabled and any other status becomes Disabled; then it asks the model to publish
 * Loaded.
 */
package io.jallalio.neptune.feature.customer.scene.accountprivacy

import app.permissions2.LocationPermissionStatusProvider
import io.reactivex.rxjava3.functions.Consumer

class LocationPermissionObserver<T : Any>(
    private val model: AccountAndPrivacyViewModel
) : Consumer<T> {

    override fun accept(t: T) {
        val result = t as LocationPermissionStatusProvider.PermissionStatus

        model.locationPermissionState = if (result is LocationPermissionStatusProvider.PermissionStatus.Granted) {
            AccountAndPrivacyViewModel.PermissionState.Toggleable.Enabled
        } else {
            AccountAndPrivacyViewModel.PermissionState.Toggleable.Disabled
        }
        // This does nothing until the notification state and the marketing permissions are also
        // set.
        model.emitLoadedState()
    }
}
