/*
 * Local backend stand-in (see LocalBackend): the loyalty missions API `campaign/LoyaltyApiClient`,
 * `POST signup`, `GET mission-states` and `POST mission-states/mark-as-shown`. Holds the missions
 * on offer ([missions]) and the customer's sign-up; the sign-up counts the customer among the
 * participants once. The states answer the missions, the count of completed ones and whether the
 * customer signed up. Marking a mission the backend does not hold as shown is refused with
 * CODE_GENERAL_ERROR; the others are kept in [shown].
 */
package backend

import io.jallalio.protos.customer.moiamissions.http.v2.GetMissionStatesResult
import io.jallalio.protos.customer.moiamissions.http.v2.MarkMissionsAsShown
import io.jallalio.protos.customer.moiamissions.http.v2.MarkMissionsAsShownError
import io.jallalio.protos.customer.moiamissions.http.v2.Mission
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LoyaltyEndpoints(backend: LocalBackend, var otherParticipants: Int = 0) {

    val missions: MutableList<Mission> = CopyOnWriteArrayList()
    val shown: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @Volatile
    var signedUp = false

    init {
        backend.route("POST", "signup") {
            signedUp = true
            LocalBackend.Response.empty(200)
        }
        backend.route("GET", "mission-states") {
            val all = missions.toList()
            LocalBackend.Response.proto(
                GetMissionStatesResult(
                    missions = all,
                    total_participants = otherParticipants + if (signedUp) 1 else 0,
                    total_completed_missions = all.count { it.binary_mission?.completed ?: it.progress_mission?.completed ?: false },
                    signed_up = signedUp,
                ),
            )
        }
        backend.route("POST", "mission-states/mark-as-shown") { request ->
            val ids = request.decode(MarkMissionsAsShown.ADAPTER).mission_ids
            val held = missions.mapNotNull { it.binary_mission?.mission_id ?: it.progress_mission?.mission_id }
            val unknown = ids.filterNot { it in held }
            if (unknown.isNotEmpty()) {
                LocalBackend.Response(
                    400,
                    MarkMissionsAsShownError(MarkMissionsAsShownError.Code.CODE_GENERAL_ERROR, "unknown missions $unknown").encode(),
                    "application/x-protobuf",
                )
            } else {
                shown.addAll(ids)
                LocalBackend.Response.empty(200)
            }
        }
    }
}
