/*
 * Three mission states: an error, not signed up, or signed up with missions, totals and an
 * optional promo mission.
 */
package app.mission

import mission.Mission

sealed interface MissionState {
    data object Error : MissionState
    data object NotSignedUp : MissionState
    data class SignedUp(
        val missions: List<Mission>,
        val totalParticipants: Int,
        val totalCompletedMissions: Int,
        val promoMission: Mission?,
    ) : MissionState
}
