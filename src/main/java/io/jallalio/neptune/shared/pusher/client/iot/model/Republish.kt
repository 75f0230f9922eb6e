package io.jallalio.neptune.shared.pusher.client.iot.model

import java.util.UUID

/**
 * A request for the latest message of a store-forward topic, told apart by a new correlation id.
 */
data class Republish(val correlationId: String) {
    companion object {
        fun create(): Republish = Republish(UUID.randomUUID().toString())
    }
}
