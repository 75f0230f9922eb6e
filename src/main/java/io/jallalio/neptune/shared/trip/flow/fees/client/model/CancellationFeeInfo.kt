/*
 * Pairs a cancellation fee variant with an optional instant from which it applies.
 */
package io.jallalio.neptune.shared.trip.flow.fees.client.model

import java.time.Instant

data class CancellationFeeInfo(
        val applicableFrom: Instant?,
        val variant: CancellationFeeVariant
)
