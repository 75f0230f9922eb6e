/*
 * Holds user pool, identity pool and optional web firewall settings as one immutable value.
 */
package app.onboarding.flow

data class CognitoConfig(
    val userPoolRegion: String,
    val userPoolId: String,
    val userPoolAppClientId: String,
    val userPoolAppClientSecret: String,
    val identityPoolId: String,
    val identityPoolRegion: String,
    val wafIntegrationUrl: String?,
    val wafDomainName: String?
)
