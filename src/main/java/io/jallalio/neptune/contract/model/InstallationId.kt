package io.jallalio.neptune.contract.model

/**
 * Identifier for the application installation.
 */
data class InstallationId(val value: String)
