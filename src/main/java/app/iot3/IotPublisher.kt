/*
 * Declares a publisher that sends a raw byte message and returns its result directly.
 */
package app.iot3

import io.jallalio.neptune.shared.pusher.client.iot.model.PublishResult

public interface IotPublisher<T> {
  public fun publish(message: ByteArray): PublishResult
}
