/*
 * Describes the pusher test message topic: namespace trip-execution, producer pusher and schema
 * testmessage, using the StoreForward message style.
 */
package app.pusher.testing

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

class TestTopicDescriptor {

    val descriptor = PusherTopicDescriptor(
        namespace = "trip-execution",
        producerId = "pusher",
        schema = "testmessage",
        messageStyle = MessageStyle.StoreForward
    )
}
