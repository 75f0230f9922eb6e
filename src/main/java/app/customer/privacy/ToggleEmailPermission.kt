/*
 * Returns a copy of the marketing permissions with the email consent inverted and all other fields
 * unchanged.
 */
package app.customer.privacy

import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions

object ToggleEmailPermission : (MarketingPermissions) -> MarketingPermissions {

    override fun invoke(currentPermissions: MarketingPermissions): MarketingPermissions =
        currentPermissions.copy(
            email = !currentPermissions.email,
        )
}
