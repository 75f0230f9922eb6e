/*
 * Flips the push notification flag, returning a copied permissions value whose other fields stay
 * unchanged.
 */
package app.customer.privacy

import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions

object PushNotificationToggle : (MarketingPermissions) -> MarketingPermissions {
    override fun invoke(permissions: MarketingPermissions) =
        permissions.copy(pushNotification = !permissions.pushNotification)
}
