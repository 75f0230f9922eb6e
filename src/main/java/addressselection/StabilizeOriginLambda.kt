/*
 * Runs when the initial origin search finishes. Only a cancellation changes the origin: it is
 * reset to not-selected for this source, but only while the current selection still carries that
 * source, so a later choice from another source is kept.
 */
package addressselection

import io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel
import app.booking.LocationSelection
import java.util.concurrent.CancellationException
import logging.Logger

// Completion handler of the initial origin search; releases the idling resource in every case.
public class StabilizeOriginLambda(private val viewModel: HeadlessAddressSelectionViewModel, private val selection: LocationSelection.LocationSource) : (Throwable?) -> Unit {
    public override fun invoke(cause: Throwable?): Unit {
        val isCancelled : Boolean = cause is CancellationException
        if (isCancelled) {
            val source : LocationSelection.LocationSource? = viewModel.addressSelectionState?.source
            // A missing selection state yields a null source, which never matches, so nothing is
            // reset.
            if (source == this.selection) {
                viewModel.tripPreferencesRepository.setOriginSelectionState(LocationSelection.NotSelected(selection))
            }
            else {
                Logger.debug("Skip stabilizing origin selection state due to source of selection-state is already different")
            }
        }
        // Reached after normal completion, failure and cancellation alike, and after any reset
        // above.
        viewModel.initialAddressIdlingResource.markIdle()
        return Unit
    }

}
