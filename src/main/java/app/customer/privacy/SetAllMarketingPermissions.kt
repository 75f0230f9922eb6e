package app.customer.privacy

import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions

/**
 * Sets a fixed value instead of toggling, so applying it twice gives the same permissions.
 */
class SetAllMarketingPermissions(private val permission: Boolean) :
    (MarketingPermissions) -> MarketingPermissions {

    // Sets the first four permissions of the copy; the remaining ones are kept
    override fun invoke(currentPermissions: MarketingPermissions): MarketingPermissions =
        currentPermissions.copy(
            permission,
            permission,
            permission,
            permission,
        )
}
