package app.tripprice

import pricing.reduction.CalculateReduction2
import pricing.reduction.ReductionResult

/**
 * Source of price reductions for all offers in one request.
 */
interface PelbeVoSource {
    suspend fun fetchReduction(request: CalculateReduction2): ReductionResult
}
