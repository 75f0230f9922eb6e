/*
 * Acts on a possibly null throwable, resetting the current-location selection to not selected only
 * when that throwable is a cancellation.
 */
package addressselection

import app.booking.LocationSelection
import java.util.concurrent.CancellationException

class CancellationHandler(
    val setLocationSelection: (LocationSelection) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // A null throwable or any other exception leaves the selection as it is.
        if (throwable is CancellationException) {
            setLocationSelection(LocationSelection.NotSelected(LocationSelection.LocationSource.CurrentLocation))
        }
    }
}
