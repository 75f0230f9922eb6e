package io.jallalio.neptune.shared.trip.flow.fees.client.model

import io.jallalio.neptune.contract.model.Money

/**
 * Mirrors the cancellation variants with the same three cases: Basic with a Money amount,
 * Educational and Free.
 */
sealed class NoShowFeeVariant {
    data class Basic(val amount: Money): NoShowFeeVariant()
    data object Educational: NoShowFeeVariant()
    data object Free: NoShowFeeVariant()
}
