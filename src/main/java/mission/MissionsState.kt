/*
 * Outcome of loading missions: either a singleton error, or a success holding the mission list,
 * participant and completion totals, and the signup flag.
 */
package mission

sealed class MissionsState {

    /**
     * Equal to any MissionsError instance.
     */
    object MissionsError : MissionsState() {
        override fun equals(other: Any?): Boolean = other is MissionsError
        override fun hashCode(): Int = 63599239
        override fun toString(): String = "Error"
    }

    data class MissionsSuccess(
        val missions: List<Mission>,
        val totalParticipants: Int,
        val totalCompletedMissions: Int,
        val isSignedUp: Boolean
    ) : MissionsState()

}
