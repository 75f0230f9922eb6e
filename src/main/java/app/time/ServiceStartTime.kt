package app.time

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * When the service starts next, as the trip request's "not within service hours" popup tells it:
 * later today, tomorrow or on a later day.
 */
sealed class ServiceStartTime : Parcelable {
    abstract val time: ZonedDateTime

    @Parcelize
    data class Today(override val time: ZonedDateTime) : ServiceStartTime()

    @Parcelize
    data class Tomorrow(override val time: ZonedDateTime) : ServiceStartTime()

    @Parcelize
    data class Later(override val time: ZonedDateTime) : ServiceStartTime()
}
