/*
 * Local backend stand-in (see LocalBackend): `trip/feedback/client/TelvoZoApi`
 * `GET feedback/categories` offers the categories it holds (tests add them); `POST feedback` and
 * `POST feedback/detailed` keep each feedback as sent, by trip id.
 */
package backend

import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedbackResult
import io.jallalio.protos.customer.telvozo.http.v2.FeedbackCategory
import io.jallalio.protos.customer.telvozo.http.v2.RequestFeedbackCategoriesResult
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedbackResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FeedbackEndpoints(backend: LocalBackend) {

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
            LocalBackend.Response.proto(CreateFeedbackResult())
        }
        backend.route("POST", "feedback/detailed") { request ->
            val feedback = request.decode(UpdateFeedback.ADAPTER)
            detailed[feedback.trip_id] = feedback
            LocalBackend.Response.proto(UpdateFeedbackResult())
        }
    }
}
