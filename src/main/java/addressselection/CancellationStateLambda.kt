package addressselection

import io.jallalio.neptune.shared.trip.flow.booking.model.AddressSelectionState
import java.util.concurrent.CancellationException

public class CancellationStateLambda(private val onResult: (AddressSelectionState) -> Unit) : (Throwable?) -> Unit {
    /**
     * Only cancellation resets the selection to NotSelected; normal completion or other failures
     * report nothing here.
     */
    public override fun invoke(cause: Throwable?): Unit {
        if (cause is CancellationException) {
            onResult.invoke(AddressSelectionState.NotSelected(AddressSelectionState.LocationSource.AddressLookup, 2))
            return Unit
        }
        return Unit
    }

}
