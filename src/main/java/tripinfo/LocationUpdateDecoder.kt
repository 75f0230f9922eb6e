/*
 * Decodes raw message bytes into a LocationUpdate with the message's generated adapter.
 */
package tripinfo

import io.jallalio.protos.belterix.vehiclelocation.pusher.v1.LocationUpdate

object LocationUpdateDecoder : (ByteArray) -> LocationUpdate {
    override operator fun invoke(data: ByteArray): LocationUpdate = LocationUpdate.ADAPTER.decode(data)
}
