/*
 * Decodes protobuf bytes into CompletedMissions via the generated adapter; it holds no state, so
 * one shared instance suffices.
 */
package app.loyalty

import io.jallalio.protos.customer.moiamissions.pusher.v1.CompletedMissions

class CompletedMissionsDecoder : (ByteArray) -> CompletedMissions {
    override fun invoke(bytes: ByteArray): CompletedMissions =
        CompletedMissions.ADAPTER.decode(bytes)

    companion object {
        val instance = CompletedMissionsDecoder()
    }
}
