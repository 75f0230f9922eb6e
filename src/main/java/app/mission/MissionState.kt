package app.mission

import mission.Mission2

sealed interface MissionState {
    data object Error : MissionState
    data object NotSignedUp : MissionState
    /**
     * promoMission is nullable and missions may be an empty list.
     */
    data class SignedUp(
        val missions: List<Mission2>,
        val totalParticipants: Int,
        val totalCompletedMissions: Int,
        val promoMission: Mission2?,
    ) : MissionState
}
