/*
 * Flips the text message flag, returning a copied permissions value whose other fields stay
 * unchanged.
 */
package app.customer.privacy

import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions

object TextMessageToggle : (MarketingPermissions) -> MarketingPermissions {
    override fun invoke(permissions: MarketingPermissions) =
        permissions.copy(textMessage = !permissions.textMessage)
}
