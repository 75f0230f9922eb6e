package io.jallalio.neptune.contract.model

/**
 * Holds Google Services configuration
 */
data class GoogleServicesConfig(
    val apiKey: String
)
