package app.customer2

import app.customer.mapping.toMarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.jallalio.protos.customer.http.v2.MarketingPermissionsResponse
import ui0.i_2

/**
 * Requires marketingPermissions in the response, and a null one throws at the !!.
 */
object MarketingPermissionsResultMapper : i_2<MarketingPermissionsResponse, UpdateMarketingPermissionsResult> {
    override fun apply(response: MarketingPermissionsResponse): UpdateMarketingPermissionsResult =
        UpdateMarketingPermissionsResult.Success(
            response.marketingPermissions!!.toMarketingPermissions()
        )
}
