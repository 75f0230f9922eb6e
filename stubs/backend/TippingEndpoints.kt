/*
 * Local backend stand-in (see LocalBackend): `app/tipping/TippingApi` `POST tip`, `POST dismiss`.
 * Keeps the tips and dismissals it is sent; a trip is tipped once, and a tip must be a positive
 * amount.
 */
package backend

import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.DismissTipping
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TipDriver
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TippingError
import java.util.concurrent.ConcurrentHashMap

class TippingEndpoints(backend: LocalBackend) {

    /** Tips by trip id. */
    val tips: MutableMap<String, TipDriver> = ConcurrentHashMap()
    val dismissedTrips: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        backend.route("POST", "tip") { request ->
            val tip = request.decode(TipDriver.ADAPTER)
            val amount = tip.tip?.amount?.toBigDecimalOrNull()
            when {
                amount == null || amount.signum() <= 0 -> error("tip amount must be positive")
                tips.putIfAbsent(tip.tripId, tip) != null -> error("trip ${tip.tripId} is already tipped")
                else -> LocalBackend.Response.empty()
            }
        }
        backend.route("POST", "dismiss") { request ->
            dismissedTrips.add(request.decode(DismissTipping.ADAPTER).tripId)
            LocalBackend.Response.empty()
        }
    }

    private fun error(message: String) =
        LocalBackend.Response(400, TippingError(code = TippingError.Code.TIPPING_GENERAL_ERROR, message = message).encode(), "application/x-protobuf")
}
