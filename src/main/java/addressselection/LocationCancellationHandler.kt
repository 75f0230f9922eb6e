/*
 * The map-source counterpart of the current-location cancellation handler: on a
 * CancellationException it reports the captured map source as not selected, and it ignores null
 * and any other throwable.
 */
package addressselection

import app.booking.LocationSelection
import java.util.concurrent.CancellationException

class LocationCancellationHandler(
    val setLocationSelection: (LocationSelection) -> Unit,
    val locationSource: LocationSelection.LocationSource.Map
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable is CancellationException) {
            setLocationSelection(LocationSelection.NotSelected(locationSource))
        }
    }
}
