/*
 * Completion callback that reports a not-selected address-lookup state to onResult only when the
 * work ended by cancellation; normal completion and other failures report nothing.
 */
package addressselection

import app.booking.LocationSelection
import java.util.concurrent.CancellationException

public class CancellationStateLambda(private val onResult: (LocationSelection) -> Unit) : (Throwable?) -> Unit {
    public override fun invoke(cause: Throwable?): Unit {
        if (cause is CancellationException) {
            onResult.invoke(LocationSelection.NotSelected(LocationSelection.LocationSource.AddressLookup))
            return Unit
        }
        return Unit
    }

}
