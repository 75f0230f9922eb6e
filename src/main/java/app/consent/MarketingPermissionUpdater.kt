/*
 * Holds the repository and date provider that MarketingPermissionUpdateMapper reads, plus the
 * two-state outcome type its update chain emits.
 */
package app.consent

import app.customer.CustomerConsentRepository
import util.time.DateProvider

class MarketingPermissionUpdater(
    val customerConsentRepository: CustomerConsentRepository,
    val dateProvider: DateProvider,
) {
    sealed class UpdateMarketingPermissionsOutcome {
        data object Success : UpdateMarketingPermissionsOutcome()
        data object Error : UpdateMarketingPermissionsOutcome()
    }
}
