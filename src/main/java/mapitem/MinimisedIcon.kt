package mapitem

import androidx.annotation.DrawableRes
import io.jallalio.neptune.R

/**
 * The icons of minimised map items: a trip end (origin) or the stops of a delivery.
 */
enum class MinimisedIcon(@DrawableRes val drawableResId: Int) {
    TripEnd(R.drawable.map_minimised_trip_end),
    Stops(R.drawable.map_minimised_stops),
}
