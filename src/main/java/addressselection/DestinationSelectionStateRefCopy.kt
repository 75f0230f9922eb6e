package addressselection

import app.obmeria.TripPreferencesRepository
import io.jallalio.neptune.shared.trip.flow.booking.model.AddressSelectionState

/**
 * Forwards each selection state unchanged to the repository as the destination selection state.
 */
public class DestinationSelectionStateRefCopy(private val receiver: TripPreferencesRepository) : (AddressSelectionState) -> Unit {
    public override fun invoke(state: AddressSelectionState): Unit = receiver.setDestinationSelectionState(state)

}
