package addressselection

import app.obmeria.TripPreferencesRepository
import io.jallalio.neptune.shared.trip.flow.booking.model.AddressSelectionState

/**
 * Forwards each selection state unchanged to the repository as the origin selection state.
 */
public class OriginSelectionStateRefCopy(private val receiver: TripPreferencesRepository) : (AddressSelectionState) -> Unit {
    public override fun invoke(state: AddressSelectionState): Unit = receiver.setOriginSelectionState(state)

}
