/*
 * Four day-named variants of a date-time; each exposes dateTime through the abstract property, so
 * callers can read it without matching the variant.
 */
package io.jallalio.neptune.shared.trip.flow.core.model

import java.time.ZonedDateTime

sealed class TemporalPhase {
    abstract val dateTime: ZonedDateTime

    data class BeforeToday(override val dateTime: ZonedDateTime) : TemporalPhase()

    data class Today(override val dateTime: ZonedDateTime) : TemporalPhase()

    data class Tomorrow(override val dateTime: ZonedDateTime) : TemporalPhase()

    data class AfterTomorrow(override val dateTime: ZonedDateTime) : TemporalPhase()
}
