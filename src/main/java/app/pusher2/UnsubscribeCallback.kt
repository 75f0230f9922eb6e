/*
 * Logs the outcome of unsubscribing from a topic: success at debug level, failure as an error
 * result tagged with the topic description.
 */
package app.pusher2

import errors.newErrorResult
import logging.Logger
import result.ExceptionResult

class UnsubscribeCallback(private val topic: PusherSyncController<*>) : (ExceptionResult) -> Unit {
  override fun invoke(unsubscribeResult: ExceptionResult) {
    when (unsubscribeResult) {
      is ExceptionResult.Success -> {
        Logger.debug("Unsubscribed from updates for ${topic.topicDescriptor.description}")
      }
      is ExceptionResult.Error -> {
        val message = "Wasn't able to unsubscribe from updates - ${unsubscribeResult.error.message}"
        // Unlike subscribing, nothing is emitted here, so a failed unsubscribe shows only in the
        // logs.
        Logger.error(message.newErrorResult("PusherMetric", "topic-description = ${topic.topicDescriptor.description}", unsubscribeResult.error))
      }
    }
  }
}
