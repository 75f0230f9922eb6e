/*
 * Describes the pusher topic for mission state, passing three name parts and the StoreForward
 * message style to PusherTopicDescriptor.
 */
package app.loyalty

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

internal class LoyaltyPusherTopics {
    val missionsTopic = PusherTopicDescriptor(
        "customer-growth",
        "moia-missions",
        "missions-state",
        MessageStyle.StoreForward
    )
}
