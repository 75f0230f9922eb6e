/*
 * Wraps a list of Log entries as one object.
 */
package io.jallalio.neptune.core.logging.client.model

data class LogList(
    val logs: List<Log>,
)
