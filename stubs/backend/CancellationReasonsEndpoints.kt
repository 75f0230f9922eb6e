/*
 * Local backend stand-in (see LocalBackend) for the cancellation-reasons API:
 * `POST cancellation/categories` and `POST cancellation/result` (`trip/cancellation/api/CancellationReasonsApi`).
 * Not the real backend: it offers the reasons it holds (a test adds them) and keeps the feedback it
 * is sent.
 */
package backend

import io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedback
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedbackError
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasons
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult
import io.jallalio.protos.trip.cancellationreasons.v1.CancellationReasonsResult.FeedbackOption
import java.util.concurrent.CopyOnWriteArrayList

class CancellationReasonsEndpoints(backend: LocalBackend) {

    val reasons: MutableList<FeedbackOption> = CopyOnWriteArrayList()
    var skip = FeedbackOption(key = "skip", text = mapOf("en" to "Skip"))
    val feedback: MutableList<CancellationFeedback> = CopyOnWriteArrayList()

    init {
        backend.route("POST", "cancellation/categories") { request ->
            val inExecution = request.decode(CancellationReasons.ADAPTER).in_execution
            LocalBackend.Response.proto(CancellationReasonsResult(skip = skip, in_execution = inExecution, reasons = reasons.toList()))
        }
        backend.route("POST", "cancellation/result") { request ->
            val sent = request.decode(CancellationFeedback.ADAPTER)
            val reason = sent.reason
            // A chosen reason must be one of those offered to the app and named as provided.
            if (reason != null && (reason.selected_key !in reason.provided_reason_keys || reasons.none { it.key == reason.selected_key })) {
                LocalBackend.Response(
                    400,
                    CancellationFeedbackError(code = CancellationFeedbackError.Code.CODE_GENERAL_ERROR, message = "unknown reason").encode(),
                    "application/x-protobuf",
                )
            } else {
                feedback.add(sent)
                LocalBackend.Response(200)
            }
        }
    }
}
