/*
 * Collapses the client's update result into the app's two-state outcome at the end of
 * MarketingPermissionUpdateMapper's update chain. Only a Success instance maps to Success, and any
 * other result, whatever its subtype, becomes Error.
 */
package app.consent

import app.consent.MarketingPermissionUpdater.UpdateMarketingPermissionsOutcome
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.reactivex.rxjava3.functions.Function

object UpdateResultMapper : Function<UpdateMarketingPermissionsResult, UpdateMarketingPermissionsOutcome> {
    override fun apply(updateResult: UpdateMarketingPermissionsResult): UpdateMarketingPermissionsOutcome =
        when (updateResult) {
            is UpdateMarketingPermissionsResult.Success -> UpdateMarketingPermissionsOutcome.Success
            else -> UpdateMarketingPermissionsOutcome.Error
        }
}
