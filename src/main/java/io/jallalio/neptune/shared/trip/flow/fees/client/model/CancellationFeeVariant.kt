/*
 * Closed set of cancellation fee kinds, so a when over them can be exhaustive; only Basic carries
 * a Money amount.
 */
package io.jallalio.neptune.shared.trip.flow.fees.client.model

import io.jallalio.neptune.contract.model.Money

sealed class CancellationFeeVariant {
    data class Basic(val amount: Money): CancellationFeeVariant()
    data object Educational: CancellationFeeVariant()
    data object Free: CancellationFeeVariant()
}
