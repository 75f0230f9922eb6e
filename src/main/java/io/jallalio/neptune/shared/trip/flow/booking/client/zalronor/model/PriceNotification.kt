/*
 * A trip price hint, either none or a low price with its median deviation.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model

sealed interface PriceNotification {

  data object None : PriceNotification

  data class LowPrice(val percentageDeviationFromMedian: Int) : PriceNotification
}
