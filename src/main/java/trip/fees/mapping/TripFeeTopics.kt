/*
 * Holds the pusher topic descriptor for trip fee info messages, using the store-and-forward
 * message style.
 */
package trip.fees.mapping

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

class TripFeeTopics {

    val descriptor = PusherTopicDescriptor(
        "trip-fee-info",
        "trip-fee-judge",
        "trip-fee-info",
        MessageStyle.StoreForward
    )
}
