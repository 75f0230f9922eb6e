/*
 * Abstraction over reduction fetching, implemented here by the remote repository and the debug
 * stub.
 */
package app.tripprice

import pricing.reduction.CalculateReduction
import pricing.reduction.ReductionResult

interface PelbeVoSource {
    suspend fun fetchReduction(request: CalculateReduction): ReductionResult
}
