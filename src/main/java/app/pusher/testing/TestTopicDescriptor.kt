package app.pusher.testing

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

class TestTopicDescriptor {

    /**
     * Every instance builds an identical descriptor from these fixed values.
     */
    val descriptor = PusherTopicDescriptor(
        domain = "trip-execution",
        entity = "pusher",
        topic = "testmessage",
        messageStyle = MessageStyle.StoreForward
    )
}
