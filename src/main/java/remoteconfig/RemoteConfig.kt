/*
 * Holds optional settings: several service URLs, a log level and a map of feature flags to on/off
 * values. Every field defaults to null, so RemoteConfig() carries none of them.
 */
package remoteconfig

import app.feature.FeatureFlag
import logging.LogLevel

data class RemoteConfig(
    val eventServiceUrl: String? = null,
    val clientServiceUrl: String? = null,
    val predictServiceUrl: String? = null,
    val mobileEngageV2ServiceUrl: String? = null,
    val deepLinkServiceUrl: String? = null,
    val inboxServiceUrl: String? = null,
    val messageInboxServiceUrl: String? = null,
    val logLevel: LogLevel? = null,
    val features: Map<FeatureFlag, Boolean>? = null,
)
