/*
 * Local backend stand-in (see LocalBackend): `trip/feedback/client/TelvoZoApi`
 * `POST feedback` and `POST feedback/detailed`. Keeps each feedback as sent, by trip id.
 */
package backend

import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedbackResult
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedbackResult
import java.util.concurrent.ConcurrentHashMap

class FeedbackEndpoints(backend: LocalBackend) {

    val created: MutableMap<String, CreateFeedback> = ConcurrentHashMap()
    val detailed: MutableMap<String, UpdateFeedback> = ConcurrentHashMap()

    init {
        backend.route("POST", "feedback") { request ->
            val feedback = request.decode(CreateFeedback.ADAPTER)
            created[feedback.trip_id] = feedback
            LocalBackend.Response.proto(CreateFeedbackResult())
        }
        backend.route("POST", "feedback/detailed") { request ->
            val feedback = request.decode(UpdateFeedback.ADAPTER)
            detailed[feedback.trip_id] = feedback
            LocalBackend.Response.proto(UpdateFeedbackResult())
        }
    }
}
