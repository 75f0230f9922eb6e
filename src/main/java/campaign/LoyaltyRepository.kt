package campaign

import mission.LoyaltySignUpResult
import mission.MarkMissionsAsShownRequest
import mission.MarkMissionsAsShownResult
import mission.MissionsState

/**
 * Implementations report failures through the error variants of each result type.
 */
interface LoyaltyRepository {
    suspend fun signUp(): LoyaltySignUpResult
    suspend fun getMissionStates(): MissionsState
    suspend fun markMissionsAsShown(request: MarkMissionsAsShownRequest): MarkMissionsAsShownResult
}
