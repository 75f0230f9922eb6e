/*
 * Models the extra data a failed trip request can carry, as a closed set of Parcelable variants:
 * alternative times for a trip, or the next start of service.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model

import android.os.Parcelable
import java.time.Instant
import kotlinx.parcelize.Parcelize

sealed class TripRequestErrorPayload : Parcelable {

  @Parcelize
  data class AlternativeTimesPayload(
    val alternativeTimes: List<Instant>,
    val title: Map<String, String>,
    val description: Map<String, String>,
    val tripId: String
  ) : TripRequestErrorPayload()

  @Parcelize
  data class NotWithinServiceHoursPayload(
    val nextStartOfService: Instant?
  ) : TripRequestErrorPayload()
}
