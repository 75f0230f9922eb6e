/*
 * Success wraps a PublishEntity, while Error is either MissingData or Unknown, and neither carries
 * anything.
 */
package io.jallalio.neptune.shared.pusher.storage.model

sealed class PublishEntityResult {
    sealed class Error : PublishEntityResult() {
        data object MissingData : Error()
        data object Unknown : Error()
    }

    data class Success<T>(
        val entity: PublishEntity<T>,
    ) : PublishEntityResult()
}
