/*
 * Decodes raw bytes into a TripFeeInfo protobuf message through its generated adapter.
 */
package trip.fees.mapping

import io.jallalio.protos.trip.fees.pusher.v1.TripFeeInfo

object TripFeeInfoDecoder : (ByteArray) -> TripFeeInfo {

    override fun invoke(bytes: ByteArray): TripFeeInfo {
        return TripFeeInfo.ADAPTER.decode(bytes)
    }

}
