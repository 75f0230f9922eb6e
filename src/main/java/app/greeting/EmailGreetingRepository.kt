/*
 * Combines four flows from the policy's repositories and recomputes the verify-e-mail greeting
 * decision whenever any of them changes.
 */
package app.greeting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Whether the verify-e-mail greeting is due by [EmailGreetingEligibility]'s rule. */
class EmailGreetingRepository(private val policy: VerifyEmailGreetingPolicy) {
    /**
     * Each read of this getter builds a new flow with its own eligibility instance.
     */
    val shouldShowVerifyEmailAddressGreeting: Flow<Boolean>
        get() {
            val eligibility = EmailGreetingEligibility(policy)
            // Emits nothing until all four flows have emitted once, then emits again on each new
            // value from any of them.
            return combine(
                policy.zenteVanStateRepository.zenteVanState,
                policy.customerProfileRepository.getProfileCache(),
                policy.customerConsentRepository.getMarketingPermissionsFlow(),
                policy.greetingRepository.greetingFlag,
            ) { zenteVanState, profile, marketingPermissions, flag ->
                eligibility.combine(zenteVanState, profile, marketingPermissions, flag)
            }
        }
}
