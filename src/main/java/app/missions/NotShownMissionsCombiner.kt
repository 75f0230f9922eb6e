/*
 * Produces the completed missions the user has not yet seen, as an RxJava BiFunction over the
 * latest synced missions and the set of ids already shown. The source list is the synced missions,
 * or a fixed list of eight sample missions when the MOCK_COMPLETED_MISSIONS flag reads true.
 * Either way, ids already in the shown set are removed. The flag is read on every apply call, so
 * changing it affects the next result without rebuilding the combiner.
 */
package app.missions

import config.FeatureFlag
import io.reactivex.rxjava3.functions.BiFunction
import io.jallalio.neptune.feature.loyalty.client.pusher.model.CompletedMissions
import io.jallalio.neptune.feature.loyalty.client.pusher.model.Mission
import app.util3.Optional

/**
 * The use case is taken only to reach its settings reader. Its other dependencies are not used
 * here.
 */
class NotShownMissionsCombiner(
    private val useCase: GetNotShownCompletedMissionsUseCase
) : BiFunction<Optional<CompletedMissions>, Set<String>, List<Mission>> {

    override fun apply(
        missionsState: Optional<CompletedMissions>,
        shownCompletedMissionsIds: Set<String>
    ): List<Mission> {
        // The sample branch ignores missionsState entirely, so sample missions appear even before
        // anything has synced. They still pass through the shown-id filter below.
        val completedMissions = if (useCase.configProvider.readValue(FeatureFlag.MOCK_COMPLETED_MISSIONS)) {
            // Fixed sample missions while the flag is enabled
            listOf(
                Mission(
                    "6bb9f9af-4e40-4732-a9a5-e795d6ca3477",
                    mapOf("en" to "Amazing mission 1", "de" to "Wunderbare mission"),
                    mapOf("en" to "cheering en", "de" to "cheering de"),
                    mapOf("en" to "prompt en", "de" to "prompt de")
                ),
                Mission(
                    "1758a1cd-da44-4a00-9ae0-4828941ce7f1",
                    mapOf("en" to "Amazing mission 2", "de" to "Wunderbare mission"),
                    mapOf("en" to "cheering en", "de" to "cheering de"),
                    mapOf("en" to "prompt en", "de" to "prompt de")
                ),
                Mission(
                    "d1db70f1-0c89-4b5c-aee9-a69bb05cb158",
                    mapOf("en" to "Amazing mission 3", "de" to "Wunderbare mission"),
                    mapOf("en" to "cheering en", "de" to "cheering de"),
                    mapOf("en" to "prompt en", "de" to "prompt de")
                ),
                Mission(
                    "7db5aa84-4836-4a27-aed0-d70acbdfea3d",
                    mapOf("en" to "Amazing mission 4", "de" to "Wunderbare mission"),
                    mapOf("en" to "cheering en", "de" to "cheering de"),
                    mapOf("en" to "prompt en", "de" to "prompt de")
                ),
                Mission(
                    "bb79abee-4c0f-46c3-8611-5e604bf3c1d6",
                    mapOf("en" to "Amazing mission 5", "de" to "Wunderbare mission"),
                    mapOf("en" to "cheering en", "de" to "cheering de"),
                    mapOf("en" to "prompt en", "de" to "prompt de")
                ),
                Mission(
                    "ecf23791-5f2a-4174-8a99-ffd8dded1268",
                    mapOf("en" to "Amazing mission 6", "de" to "Wunderbare mission"),
                    mapOf("en" to "cheering en", "de" to "cheering de"),
                    mapOf("en" to "prompt en", "de" to "prompt de")
                ),
                Mission(
                    "c1a3687f-95db-4e0c-b32e-dbc78c02f6fe",
                    mapOf("en" to "Amazing mission 7", "de" to "Wunderbare mission"),
                    mapOf("en" to "cheering en", "de" to "cheering de"),
                    mapOf("en" to "prompt en", "de" to "prompt de")
                ),
                Mission(
                    "57f30cd9-27d8-4ec7-bcb0-65ee74d107b9",
                    mapOf("en" to "Amazing mission 8", "de" to "Wunderbare mission"),
                    mapOf("en" to "cheering en", "de" to "cheering de"),
                    mapOf("en" to "prompt en", "de" to "prompt de")
                )
            )
        } else {
            // When the Optional holds no value, value is null and an empty list is used. The
            // result is then empty rather than an error.
            missionsState.value?.completedMissions ?: listOf()
        }

        // Keeps the source order and drops each mission whose id is in the shown set. For example,
        // ids a, b, c with shown set {b} give a, c. An empty shown set returns every mission.
        return completedMissions.filter { it.id !in shownCompletedMissionsIds }
    }
}
