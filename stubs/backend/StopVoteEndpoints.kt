/*
 * Local backend stand-in (see LocalBackend): `app/cylalio/CylaLioApi` `GET stop-vote/categories`,
 * `POST stop-vote/votes`. Offers the categories it holds and keeps each vote; a bad vote must name
 * one of those categories (or none, for a vote with only other reasons).
 */
package backend

import io.jallalio.protos.stopnetwork.cylalio.http.v1.Category
import io.jallalio.protos.stopnetwork.cylalio.http.v1.CylaLio
import io.jallalio.protos.stopnetwork.cylalio.http.v1.CylaLioError
import io.jallalio.protos.stopnetwork.cylalio.http.v1.FetchCylaLioCategoriesResult
import java.util.concurrent.CopyOnWriteArrayList

class StopVoteEndpoints(backend: LocalBackend) {

    val categories: MutableList<Category> = CopyOnWriteArrayList()
    val votes: MutableList<CylaLio> = CopyOnWriteArrayList()

    init {
        backend.route("GET", "stop-vote/categories") {
            LocalBackend.Response.proto(FetchCylaLioCategoriesResult(negative_categories = categories.toList()))
        }
        backend.route("POST", "stop-vote/votes") { request ->
            val vote = request.decode(CylaLio.ADAPTER)
            val category = vote.negative?.category_key
            if (category.isNullOrEmpty() || categories.any { it.key == category }) {
                votes.add(vote)
                LocalBackend.Response.empty()
            } else {
                val error = CylaLioError(CylaLioError.Code.CODE_GENERAL_ERROR, "unknown category $category")
                LocalBackend.Response(400, error.encode(), "application/x-protobuf")
            }
        }
    }
}
