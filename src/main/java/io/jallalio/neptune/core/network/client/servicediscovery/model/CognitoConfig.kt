/*
 * Holds the user pool, identity pool and optional WAF settings as strings.
 */
package io.jallalio.neptune.core.network.client.servicediscovery.model

data class CognitoConfig(
    val userPoolRegion: String,
    val userPoolId: String,
    val userPoolAppClientId: String,
    val userPoolAppClientSecret: String,
    val identityPoolId: String,
    val identityPoolRegion: String,
    val wafIntegrationUrl: String? = null,
    val wafDomainName: String? = null
) {
    /**
     * Sets the six required strings to empty; both WAF fields stay null by default.
     */
    constructor() : this(String(), String(), String(), String(), String(), String())
}
