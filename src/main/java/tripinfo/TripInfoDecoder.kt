/*
 * Decodes raw message bytes into a TripInfo with its generated adapter.
 */
package tripinfo

import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo

object TripInfoDecoder : (ByteArray) -> TripInfo {
    override operator fun invoke(data: ByteArray): TripInfo = TripInfo.ADAPTER.decode(data)
}
