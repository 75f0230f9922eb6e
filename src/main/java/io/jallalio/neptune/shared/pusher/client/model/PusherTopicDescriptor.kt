package io.jallalio.neptune.shared.pusher.client.model

/**
 * All topic strings are built once from these values at construction.
 */
data class PusherTopicDescriptor(
    val namespace: String,
    val producerId: String,
    val schema: String,
    val messageStyle: MessageStyle
) {

    /**
     *  iot core topic to subscribe to messages coming from pusher.
     *
     *  The leading %s is a format placeholder.
     */
    val subscribe: String = "%s/pusher/${namespace}/${producerId}/${schema}"

    /**
     *  iot core topic to publish messages through the PusherRepublish rule.
     *
     *  The %s is a format placeholder.
     */
    val republish: String = "\$aws/rules/PusherRepublish/pusher/republish/%s/${namespace}/${producerId}/${schema}"

    /**
     * Same segments as the topics without the placeholder, e.g. "ns/p1/s1".
     */
    val description: String = "$namespace/$producerId/$schema"
}
