package tripinfo

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

class VehicleLocationTopics {

    /**
     * Forward style, unlike the trip info topic's StoreForward; both share the same prefix and
     * infix.
     */
    val vehicleLocationTopic = PusherTopicDescriptor(
        applicationPrefix = "trip-experience",
        applicationInfix = "tripx-pass-app-backend",
        category = "vehicle-location",
        messageStyle = MessageStyle.Forward
    )
}
