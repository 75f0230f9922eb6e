package app.loyalty2

import mission.MarkMissionsAsShownRequest
import mission.MarkMissionsAsShownResult
import mission.MissionsUpdateResult

interface LoyaltyRepository {
  /**
   * Returns an untyped Any?, so callers must cast the result themselves.
   */
  fun submitRequest(request: MissionStatesRequest): Any?
  suspend fun fetchAccount(): MissionsUpdateResult
  suspend fun fetchHistory(request: MarkMissionsAsShownRequest): MarkMissionsAsShownResult
}
