/*
 * Turns the loyalty repository's missions response into a MissionState for the missions screen. A
 * response that is not MissionsSuccess becomes Error, and a success for a user who is not signed
 * up becomes NotSignedUp. For a signed-up user, loadState narrows the missions by availability,
 * unless an internal testing setting is on, and by time window, then picks a promo mission.
 * isWithinWindow reads the current instant from the injected clock, so both filters compare
 * against the same clock source.
 */
package app.missions

import app.config.SettingsReader
import app.loyalty2.LoyaltyRepository
import app.mission.MissionState
import app.mission.MissionState.Error
import app.mission.MissionState.NotSignedUp
import app.mission.MissionState.SignedUp
import app.mission.MissionType
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions
import mission.Mission
import mission.MissionsState.MissionsSuccess
import util.time.ClockProvider

class LoyaltyStateProvider(
    private val loyaltyRepository: LoyaltyRepository,
    private val configProvider: SettingsReader,
    private val clockProvider: ClockProvider
) {
    suspend fun loadState(): MissionState =
        when (val state = loyaltyRepository.submitRequest()) {
            is MissionsSuccess if !state.isSignedUp -> NotSignedUp

            is MissionsSuccess if state.isSignedUp -> {
                val isInternalTestingEnabled =
                    configProvider.readValue(LoyaltyConfigOptions.LOYALTY_INTERNAL_TESTING)
                // With internal testing on, missions not flagged available are kept too, and both
                // the list and the promo lookup draw from this set.
                val availableMissions =
                    if (isInternalTestingEnabled) state.missions else state.missions.filter { it.isAvailable }
                // This keeps missions with no end date, those inside their window, plus those
                // outside their window that are marked visible outside it.
                val missionsForList =
                    availableMissions.filter { mission ->
                        mission.endDateTime == null || isWithinWindow(mission) || mission.isVisibleOutsideWindow
                    }
                // Only a promo inside its window qualifies, and a promo with either date missing
                // never does, even though it can still appear in the list when its end date is
                // null.
                val promoMission =
                    availableMissions.firstOrNull { mission ->
                        mission.id == MissionType.Promo.id && isWithinWindow(mission)
                    }
                SignedUp(
                    missions = missionsForList,
                    totalParticipants = state.totalParticipants,
                    totalCompletedMissions = state.totalCompletedMissions,
                    promoMission = promoMission
                )
            }

            else -> Error
        }

    /**
     * Both bounds are inclusive, and a missing start or end counts as outside, e.g. start 10:00,
     * end 12:00 and now 12:00 gives true.
     */
    private fun isWithinWindow(mission: Mission): Boolean {
        val start = mission.startDateTime ?: return false
        val end = mission.endDateTime ?: return false
        val now = clockProvider.clock.instant()
        return now >= start && now <= end
    }
}
