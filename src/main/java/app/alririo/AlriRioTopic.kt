/*
 * Holds a fixed PusherTopicDescriptor built from three constant strings and the StoreForward
 * message style.
 */
package app.alririo

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

class AlriRioTopic {
    val topicDescriptor = PusherTopicDescriptor(
        "trip-experience",
        "tripx-pass-app-backend",
        "trip-guidance",
        MessageStyle.StoreForward
    )
}
