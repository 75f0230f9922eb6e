/*
 * Defines suspend operations for sign-up, reading mission states and marking missions as shown,
 * expressed in the app's mission types rather than protobuf messages.
 */
package campaign

import mission.MissionsUpdateResult
import mission.MarkMissionsAsShownRequest
import mission.MarkMissionsAsShownResult
import mission.MissionsState

interface LoyaltyRepository {
    suspend fun signUp(): MissionsUpdateResult
    suspend fun getMissionStates(): MissionsState
    suspend fun markMissionsAsShown(request: MarkMissionsAsShownRequest): MarkMissionsAsShownResult
}
