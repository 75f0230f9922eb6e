/*
 * Describes the pusher topic for trip-info messages, a StoreForward topic in the trip-experience
 * namespace that has the same producer as the vehicle-location topic.
 */
package tripinfo

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

class TripInfoTopics {

    val tripInfoTopic = PusherTopicDescriptor(
        namespace = "trip-experience",
        producerId = "tripx-pass-app-backend",
        schema = "trip-info",
        messageStyle = MessageStyle.StoreForward
    )
}
