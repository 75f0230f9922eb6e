/*
 * Local backend stand-in (see LocalBackend): the boarding-authentication backend. It asks a trip's
 * passenger to authenticate by publishing a boarding-authentication info on the pusher
 * (`request`, through StoredMessagesEndpoints), and `app/boarding/BoardingAuthenticationApi`'s
 * `POST simple/authenticate` confirms an open request that allows simple authentication
 * (published as confirmed); any other trip is refused as not found.
 */
package backend

import io.jallalio.protos.trip.boardingauthentication.v1.SimpleBoardingAuthentication
import io.jallalio.protos.trip.boardingauthentication.v1.SimpleBoardingAuthenticationError
import io.jallalio.protos.trip.boardingauthentication.v3.BoardingAuthenticationInfo
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class BoardingEndpoints(private val backend: LocalBackend) {

    /** The open requests by trip id. */
    val requested: MutableMap<String, BoardingAuthenticationInfo.BoardingAuthenticationRequested> = ConcurrentHashMap()

    /** The trips whose boarding was confirmed. */
    val confirmedTrips: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val sequence = AtomicLong()

    /** Asks the trip's passenger to authenticate: simple authentication, and NFC with [nfcPayload]. */
    fun request(tripId: String, simpleAuthentication: Boolean = true, nfcPayload: String? = null) {
        val request = BoardingAuthenticationInfo.BoardingAuthenticationRequested(
            simple_authentication_enabled = simpleAuthentication,
            nfc = nfcPayload?.let { BoardingAuthenticationInfo.BoardingAuthenticationRequested.AuthenticationCapabilityNFC(it) },
        )
        requested[tripId] = request
        publish(BoardingAuthenticationInfo(trip_id = tripId, requested = request))
    }

    private fun publish(info: BoardingAuthenticationInfo) {
        val seq = sequence.incrementAndGet()
        backend.storedMessages.publish(
            Publish(
                namespace = "boarding-authentication", producer_id = "boarding-authentication-backend",
                schema = "boarding-authentication-info", correlation_id = "boarding-$seq", seq_nr = seq,
                payload = Envelope(payload = info.encodeByteString()).encodeByteString(),
            ),
        )
    }

    init {
        backend.route("POST", "simple/authenticate") { request ->
            val tripId = request.decode(SimpleBoardingAuthentication.ADAPTER).trip_id
            if (requested[tripId]?.simple_authentication_enabled != true) {
                LocalBackend.Response(
                    404,
                    SimpleBoardingAuthenticationError(SimpleBoardingAuthenticationError.Code.NOT_FOUND, "no open boarding request for $tripId").encode(),
                    "application/vnd.moia.v1+x-protobuf",
                )
            } else {
                requested.remove(tripId)
                confirmedTrips.add(tripId)
                publish(BoardingAuthenticationInfo(trip_id = tripId, confirmed = BoardingAuthenticationInfo.BoardingAuthenticationConfirmed()))
                LocalBackend.Response.empty()
            }
        }
    }
}
