/*
 * Describes the push topic for contract creation state with store-and-forward delivery; each
 * instance builds its own identical descriptor.
 */
package app.contractcreation

import io.jallalio.neptune.shared.pusher.client.model.MessageStyle
import io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor

class ContractCreationTopic {

    val topicDescriptor = PusherTopicDescriptor(
        namespace = "payment-passenger",
        producerId = "payment-packages",
        schema = "contract-creation-state",
        messageStyle = MessageStyle.StoreForward
    )
}
