/*
 * Carries the IDs of the missions to mark as shown.
 */
package mission

data class MarkMissionsAsShownRequest(val missionIds: List<String>)
