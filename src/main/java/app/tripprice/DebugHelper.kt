/*
 * Contract for wrapping a suspending reduction call and returning its result.
 */
package app.tripprice

import pricing.reduction.ReductionResult

interface DebugHelper {
    suspend fun runDebug(action: suspend () -> ReductionResult): ReductionResult
}
