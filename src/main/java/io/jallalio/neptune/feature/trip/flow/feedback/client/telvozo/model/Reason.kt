/*
 * Fixed set of trip reasons, each tied to string resources for display.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.client.telvozo.model

import androidx.annotation.StringRes
import io.jallalio.neptune.R

// text is the label shown for the reason; contentDescription is 0 where a reason has none.
enum class Reason(@StringRes val text: Int, @StringRes val contentDescription: Int = 0) {
    Other(R.string.telvoZo_tripReasons_reason_other),
    Leisure(R.string.telvoZo_tripReasons_reason_leisure),
    Commuting(R.string.telvoZo_tripReasons_reason_commuting),
    Errands(R.string.telvoZo_tripReasons_reason_errands),
    FamilyTime(R.string.telvoZo_tripReasons_reason_familyTime),
    BusinessTrip(R.string.telvoZo_tripReasons_reason_businessTrip),
    /**
     * Tourism is the only constant given a content description resource.
     */
    Tourism(R.string.telvoZo_tripReasons_reason_tourism, R.string.telvoZo_tripReasons_reason_tourism_contentDescription),
    GoingToStationAirport(R.string.telvoZo_tripReasons_reason_goingToStationAirport);

    companion object {
        /**
         * Looks a reason up by its exact constant name, such as "Tourism". An unknown or
         * differently cased name like "tourism" makes valueOf throw IllegalArgumentException,
         * which becomes null here.
         */
        fun valueOfOrNull(name: String): Reason? = try {
            Reason.valueOf(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
