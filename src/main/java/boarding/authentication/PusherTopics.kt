/*
 * Holds one descriptor for the boarding-authentication topic using MessageStyle.StoreForward; each
 * PusherTopics instance builds its own descriptor.
 */
package boarding.authentication

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

class PusherTopics {
    val topicDescriptor = PusherTopicDescriptor(
        "boarding-authentication",
        "boarding-authentication-backend",
        "boarding-authentication-info",
        MessageStyle.StoreForward
    )
}
