/*
 * Function object that stores each received selection state in the repository as the destination
 * selection state.
 */
package addressselection

import app.obmeria.TripPreferencesRepository
import app.booking.LocationSelection

public class DestinationSelectionStateRefSecond(private val receiver: TripPreferencesRepository) : (LocationSelection) -> Unit {
    public override fun invoke(state: LocationSelection): Unit = receiver.setDestinationSelectionState(state)

}
