/*
 * Groups a synced source of completed missions, a store of completed missions and a settings
 * reader; NotShownMissionsCombiner uses only the settings reader.
 */
package app.missions

import io.jallalio.neptune.feature.loyalty.client.pusher.model.CompletedMissions
import app.loyalty2.CompletedMissionsStore
import app.pusher2.PusherSyncSource
import app.config.SettingsReader

class GetNotShownCompletedMissionsUseCase(
    val missionsStateRepository: PusherSyncSource<CompletedMissions>,
    val shownCompletedMissionsRepository: CompletedMissionsStore,
    val configProvider: SettingsReader
)
