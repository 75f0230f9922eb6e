/*
 * Converts the protobuf CompletedMissions message into the pusher model, mapping each completed
 * mission in the same order. An empty list gives a model with no missions, and one stateless
 * shared instance is exposed.
 */
package app.loyalty

import io.jallalio.protos.customer.moiamissions.pusher.v1.CompletedMissions
import io.jallalio.neptune.feature.loyalty.client.pusher.model.CompletedMissions as ModelCompletedMissions
import io.jallalio.neptune.feature.loyalty.client.pusher.model.Mission as ModelMission

class CompletedMissionsMapper : (CompletedMissions) -> ModelCompletedMissions {
    override fun invoke(completedMissions: CompletedMissions) =
        ModelCompletedMissions(
            completedMissions.completed_missions.map {
                // Two text fields are renamed: completion_text becomes cheering and
                // motivation_text becomes prompt.
                ModelMission(
                    id = it.mission_id,
                    title = it.title,
                    cheering = it.completion_text,
                    prompt = it.motivation_text
                )
            }
        )

    companion object {
        val instance = CompletedMissionsMapper()
    }
}
