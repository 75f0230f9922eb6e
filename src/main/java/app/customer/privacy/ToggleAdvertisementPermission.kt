/*
 * Returns a copy of the marketing permissions with only the advertisement consent inverted and
 * every other field unchanged.
 */
package app.customer.privacy

import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions

object ToggleAdvertisementPermission : (MarketingPermissions) -> MarketingPermissions {

    override fun invoke(currentPermissions: MarketingPermissions): MarketingPermissions =
        currentPermissions.copy(
            advertisement = !currentPermissions.advertisement,
        )
}
