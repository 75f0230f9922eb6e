/*
 * Decodes encoded bytes into BoardingAuthenticationInfo through the message's ADAPTER, usable
 * wherever a bytes-to-message function is expected.
 */
package boarding.authentication

import io.jallalio.protos.trip.boardingauthentication.v3.BoardingAuthenticationInfo

object BoardingInfoDecoder : (ByteArray) -> BoardingAuthenticationInfo {

    override fun invoke(bytes: ByteArray): BoardingAuthenticationInfo =
        BoardingAuthenticationInfo.ADAPTER.decode(bytes)
}
