/*
 * Wraps a no-show fee variant; unlike the cancellation info, it has no start instant.
 */
package io.jallalio.neptune.shared.trip.flow.fees.client.model

data class NoShowFeeInfo(val variant: NoShowFeeVariant)
