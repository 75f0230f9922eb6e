/*
 * Maps a decoded BoardingAuthenticationInfo message onto the pusher client model of the same name,
 * copying the trip id and turning whichever status field is set into a
 * BoardingAuthenticationInfoStatus. Requested wins over confirmed when both are set, and a message
 * with neither becomes Unrecognized.
 */
package boarding.authentication

import io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model.AuthenticationCapabilityNFC
import io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model.BoardingAuthenticationInfoStatus
import io.jallalio.protos.trip.boardingauthentication.v3.BoardingAuthenticationInfo

object BoardingInfoMapper :
    (BoardingAuthenticationInfo) -> io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model.BoardingAuthenticationInfo {
    override fun invoke(info: BoardingAuthenticationInfo): io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model.BoardingAuthenticationInfo =
        io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model.BoardingAuthenticationInfo(
            tripId = info.trip_id,
            status = when {
                // The run block builds Requested, with an NFC capability only when nfc is set;
                // should this branch still yield null, the trailing elvis falls back to
                // Unrecognized.
                info.requested != null -> info.requested?.run {
                    BoardingAuthenticationInfoStatus.Requested(
                        authenticationCapabilityNFC = nfc?.run { AuthenticationCapabilityNFC(auth_payload) },
                        simpleAuthEnabled = simple_authentication_enabled
                    )
                }
                info.confirmed != null -> BoardingAuthenticationInfoStatus.Confirmed
                else -> BoardingAuthenticationInfoStatus.Unrecognized
            } ?: BoardingAuthenticationInfoStatus.Unrecognized
        )
}
