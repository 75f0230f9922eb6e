/*
 * Suspending contract that returns mission states, a missions update result, and the result of a
 * mark-missions-as-shown request.
 */
package app.loyalty2

import mission.MarkMissionsAsShownRequest
import mission.MarkMissionsAsShownResult
import mission.MissionsState
import mission.MissionsUpdateResult

interface LoyaltyRepository {
  suspend fun submitRequest(): MissionsState
  suspend fun fetchAccount(): MissionsUpdateResult
  suspend fun fetchHistory(request: MarkMissionsAsShownRequest): MarkMissionsAsShownResult
}
