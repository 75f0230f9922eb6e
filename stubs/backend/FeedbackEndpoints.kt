/*
 * Local backend stand-in (see LocalBackend): `trip/feedback/client/TelvoZoApi`
 * `GET feedback/categories` offers the categories it holds (tests add them); `POST feedback` and
 * `POST feedback/detailed` keep each feedback as sent, by trip id, and publish the trip's feedback
 * state (positive, detailed feedback given) on the pusher's stored messages.
 */
package backend

import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedbackResult
import io.jallalio.protos.customer.telvozo.http.v2.FeedbackCategory
import io.jallalio.protos.customer.telvozo.http.v2.RequestFeedbackCategoriesResult
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedbackResult
import io.jallalio.protos.customer.telvozo.pusher.v1.FeedbackState
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class FeedbackEndpoints(private val backend: LocalBackend) {

    val created: MutableMap<String, CreateFeedback> = ConcurrentHashMap()
    val detailed: MutableMap<String, UpdateFeedback> = ConcurrentHashMap()
    val categories: MutableList<FeedbackCategory> = CopyOnWriteArrayList()

    init {
        backend.route("GET", "feedback/categories") {
            LocalBackend.Response.proto(RequestFeedbackCategoriesResult(categories = categories.toList()))
        }
        backend.route("POST", "feedback") { request ->
            val feedback = request.decode(CreateFeedback.ADAPTER)
            created[feedback.trip_id] = feedback
            publishState(feedback.trip_id, feedback.positive, detailed = false)
            LocalBackend.Response.proto(CreateFeedbackResult())
        }
        backend.route("POST", "feedback/detailed") { request ->
            val feedback = request.decode(UpdateFeedback.ADAPTER)
            detailed[feedback.trip_id] = feedback
            publishState(feedback.trip_id, created[feedback.trip_id]?.positive ?: false, detailed = true)
            LocalBackend.Response.proto(UpdateFeedbackResult())
        }
    }

    private val sequence = AtomicLong()

    private fun publishState(tripId: String, positive: Boolean, detailed: Boolean) = backend.storedMessages.publish(
        Publish(
            namespace = "customer", producer_id = "telvozo", schema = "feedback-state", correlation_id = "feedback-$tripId",
            seq_nr = sequence.incrementAndGet(),
            payload = Envelope(payload = FeedbackState(tripId, positive, detailed).encodeByteString()).encodeByteString(),
        ),
    )
}
