/*
 * Delegates each call directly to the campaign loyalty repository: `submitRequest` to
 * `getMissionStates`, `fetchAccount` to `signUp`, and `fetchHistory` to `markMissionsAsShown` with
 * the request unchanged. No caching or error handling is added, so exceptions reach the caller.
 */
package app.loyalty2

import mission.MarkMissionsAsShownRequest
import mission.MarkMissionsAsShownResult
import mission.MissionsState
import mission.MissionsUpdateResult
import campaign.LoyaltyRepository as CampaignLoyaltyRepository

class LoyaltyRepositoryImpl(
  private val loyaltyClient: CampaignLoyaltyRepository
) : LoyaltyRepository {
  override suspend fun submitRequest(): MissionsState = loyaltyClient.getMissionStates()

  override suspend fun fetchAccount(): MissionsUpdateResult = loyaltyClient.signUp()

  override suspend fun fetchHistory(request: MarkMissionsAsShownRequest): MarkMissionsAsShownResult =
    loyaltyClient.markMissionsAsShown(request)
}
