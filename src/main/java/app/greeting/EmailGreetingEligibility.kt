/*
 * Decides whether the verify-e-mail greeting may show by combining a config switch, the
 * authenticated session count, the trip flow state and customer data, all of which must agree.
 */
package app.greeting

import emailgreeting.EmailGreetingConfigKeys
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import app.session.SessionConstants

internal class EmailGreetingEligibility(
    private val policy: VerifyEmailGreetingPolicy,
) {

    fun combine(
        zenteVanState: ZenteVanState,
        customerProfile: CustomerProfile?,
        marketingPermissions: MarketingPermissions?,
        flag: Boolean
    ): Boolean {
        val appOpenCount = policy.sessionCountRepository.userPreferences.getInt(
            SessionConstants.authenticatedSessionCount, 0
        )
        // Returns true only when all of these hold: the second or fourth authenticated session (a
        // missing count reads as 0), origin address selection, flag false, e-mail marketing
        // allowed, and a profile explicitly marked unverified.
        return policy.configProvider.readValue(EmailGreetingConfigKeys.ENABLED) &&
                (appOpenCount == 2 || appOpenCount == 4) &&
                zenteVanState is ZenteVanState.AddressSelection.Origin &&
                !flag &&
                marketingPermissions?.email == true &&
                customerProfile?.isEmailVerified == false
    }
}
