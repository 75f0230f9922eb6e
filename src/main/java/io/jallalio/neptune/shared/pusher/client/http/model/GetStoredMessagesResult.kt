/*
 * Outcome of fetching stored messages: per-topic results on success, or one shared Error object
 * after logging the throwable.
 */
package io.jallalio.neptune.shared.pusher.client.http.model

import logging.Logger

sealed class GetStoredMessagesResult {
    data class Success(
        val topicResults: List<TopicResult>,
    ) : GetStoredMessagesResult()

    data object Error : GetStoredMessagesResult()

    companion object {
        /**
         * Logs the throwable and returns Error, which keeps none of the failure's details.
         */
        fun from(throwable: Throwable): GetStoredMessagesResult {
            Logger.error(throwable, "Pusher HTTP fallback failed to get stored messages")
            return Error
        }
    }
}
