/*
 * Wraps the server's marketing permissions in UpdateMarketingPermissionsResult.Success. A null
 * marketingPermissions throws at the !!, and RxJava's map then emits that as an error.
 */
package app.customer2

import app.customer.mapping.toMarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.jallalio.protos.customer.http.v2.MarketingPermissionsResponse
import io.reactivex.rxjava3.functions.Function

object MarketingPermissionsResultMapper : Function<MarketingPermissionsResponse, UpdateMarketingPermissionsResult> {
    override fun apply(response: MarketingPermissionsResponse): UpdateMarketingPermissionsResult =
        UpdateMarketingPermissionsResult.Success(
            response.marketingPermissions!!.toMarketingPermissions()
        )
}
