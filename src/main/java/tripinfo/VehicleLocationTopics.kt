/*
 * Describes the pusher topic for vehicle-location messages, which has the same namespace and
 * producer as the trip-info topic but uses the Forward message style instead of StoreForward.
 */
package tripinfo

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

class VehicleLocationTopics {

    val vehicleLocationTopic = PusherTopicDescriptor(
        namespace = "trip-experience",
        producerId = "tripx-pass-app-backend",
        schema = "vehicle-location",
        messageStyle = MessageStyle.Forward
    )
}
