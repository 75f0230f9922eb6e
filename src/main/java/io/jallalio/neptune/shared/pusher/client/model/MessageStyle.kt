/*
 * Two object variants, StoreForward and Forward, describing a topic's message style.
 */
package io.jallalio.neptune.shared.pusher.client.model

sealed class MessageStyle {
    data object StoreForward : MessageStyle()
    data object Forward : MessageStyle()
}
