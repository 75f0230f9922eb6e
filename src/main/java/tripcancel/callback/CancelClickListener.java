/*
 * Click handler for the trip cancel screen that reads the view model from the host binding. When
 * the cancellation info is in the Cancelling state, it marks the cancel-trip state initialized for
 * that trip and posts one event choosing the dialog for the fee variant. Any other info state only
 * logs, and a null view model does nothing.
 */
package tripcancel.callback;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.util.event.Event;
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel;
import io.jallalio.neptune.shared.trip.flow.fees.client.model.CancellationFeeVariant;
import logging.Logger;
import tripcancel.binding.TripCancelBindingImpl;
import cancelstatus.TripCancelStatus;

public final class CancelClickListener implements View.OnClickListener {

    public interface CancelDialogHost {
    }

    public final CancelDialogHost host;

    public CancelClickListener(CancelDialogHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // host must actually be a TripCancelBindingImpl; any other CancelDialogHost makes this
        // cast throw ClassCastException.
        TripCancelViewModel viewModel = ((TripCancelBindingImpl) host).mViewModel;
        if (viewModel != null) {
            Object info = viewModel.getCancellationInfoState().getValue();
            // Any value other than Cancelling, null included, leaves cancelling null and takes the
            // logging branch.
            TripCancelStatus.Progress.Cancelling cancelling = (info instanceof TripCancelStatus.Progress.Cancelling) ? (TripCancelStatus.Progress.Cancelling) info : null;
            if (cancelling != null) {
                // start the cancellation and ask for the dialog matching the fee variant
                TripCancelViewModel.CancelTripState.Initialized initialized =
                    new TripCancelViewModel.CancelTripState.Initialized(cancelling.getTripId());
                // The state is set before any event, so its observers are notified first; a
                // variant matching none of the three branches below still leaves this state set
                // with no event posted.
                viewModel.getCancelTripState().setValue(initialized);

                CancellationFeeVariant feeVariant = cancelling.feeVariant;
                MutableLiveData<Event<TripCancelViewModel.CancelEvent>> uiEvents = viewModel.getEvents();
                if (feeVariant instanceof CancellationFeeVariant.Free) {
                    uiEvents.setValue(new Event<>(TripCancelViewModel.CancelEvent.ShowFreeCancellation.INSTANCE, false));
                } else if (feeVariant instanceof CancellationFeeVariant.Educational) {
                    uiEvents.setValue(new Event<>(TripCancelViewModel.CancelEvent.ShowEducationalCancellation.INSTANCE, false));
                } else if (feeVariant instanceof CancellationFeeVariant.Basic) {
                    // Only the Basic variant carries data: its amount is copied into the
                    // ShowBasicCancellation event, while the other two use shared singleton
                    // events.
                    uiEvents.setValue(new Event<>(new TripCancelViewModel.CancelEvent.ShowBasicCancellation(((CancellationFeeVariant.Basic) feeVariant).getAmount()), false));
                }
            } else {
                Logger.log("Attempted to show cancellation dialog without info being present");
            }
        }
    }
}
