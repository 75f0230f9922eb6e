/*
 * One log entry, with optional logger name, exception text and debug info.
 */
package io.jallalio.neptune.core.logging.client.model

data class Log(
    val level: Level,
    val message: String,
    val timestamp: Long,
    val clientIdentifier: String,
    val component: String,
    val logger: String?,
    val exception: String?,
    val debugInfo: String?,
)
