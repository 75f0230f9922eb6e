/*
 * A consumer that casts each value to a NotificationPermissionStatus. Granted becomes
 * Toggleable.Enabled and any other status becomes Disabled, so these observers never produce
 * Hidden; then it asks the model to publish Loaded.
 */
package io.jallalio.neptune.feature.customer.scene.accountprivacy

import app.permissions2.NotificationPermissionStatusHolder
import io.reactivex.rxjava3.functions.Consumer

class NotificationPermissionObserver<T : Any>(
    private val model: AccountAndPrivacyViewModel
) : Consumer<T> {

    override fun accept(t: T) {
        val result = t as NotificationPermissionStatusHolder.NotificationPermissionStatus

        model.notificationPermissionState = if (result is NotificationPermissionStatusHolder.NotificationPermissionStatus.Granted) {
            AccountAndPrivacyViewModel.PermissionState.Toggleable.Enabled
        } else {
            AccountAndPrivacyViewModel.PermissionState.Toggleable.Disabled
        }
        // This does nothing until the location state and the marketing permissions are also set.
        model.emitLoadedState()
    }
}
