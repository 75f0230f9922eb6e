/*
 * Contract for obtaining a WAF token from a Cognito configuration, as a suspending call.
 */
package auth.flow2

import app.onboarding.flow.CognitoConfig

interface WafTokenAcquirer {
    suspend fun acquire(config: CognitoConfig)
}
