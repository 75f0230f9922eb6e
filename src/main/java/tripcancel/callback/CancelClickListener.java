package tripcancel.callback;

import android.view.View;

import androidx.lifecycle.z_2;

import app.util.event.Event;
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel;
import io.jallalio.neptune.shared.trip.flow.fees.client.model.CancellationFeeVariant;
import logging.Logger;
import tripcancel.binding.TripCancelBindingImpl;
import tripcancel.state.TripCancelStatus;

/**
 * On click, starts the trip cancellation and requests the dialog matching the cancellation fee
 * variant.
 */
public final class CancelClickListener implements View.OnClickListener {

    public interface CancelDialogHost {
    }

    public final CancelDialogHost host;

    public CancelClickListener(CancelDialogHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The host must be a TripCancelBindingImpl or the cast throws; with no view model set, the
        // click does nothing.
        TripCancelViewModel viewModel = ((TripCancelBindingImpl) host).viewModel;
        if (viewModel != null) {
            Object info = viewModel.cancellationInfoState.getValue();
            // Any other state, including null, counts as missing cancellation info.
            TripCancelStatus.Cancellation.Cancelling cancelling = (info instanceof TripCancelStatus.Cancellation.Cancelling) ? (TripCancelStatus.Cancellation.Cancelling) info : null;
            if (cancelling != null) {
                // start the cancellation and ask for the dialog matching the fee variant
                TripCancelViewModel.CancelTripState.Initialized initialized =
                    new TripCancelViewModel.CancelTripState.Initialized(cancelling.tripId);
                // Set before any dialog event, so the trip id is recorded even when the fee
                // variant matches none of the branches below and no dialog is requested.
                viewModel.cancelTripState.setValue(initialized);

                CancellationFeeVariant feeVariant = cancelling.feeVariant;
                z_2<Event<TripCancelViewModel.UiEvent>> uiEvents = viewModel.uiEvents;
                if (feeVariant instanceof CancellationFeeVariant.Free) {
                    uiEvents.j(new Event<>(TripCancelViewModel.UiEvent.ShowFreeCancellationDialog.INSTANCE));
                } else if (feeVariant instanceof CancellationFeeVariant.Educational) {
                    uiEvents.j(new Event<>(TripCancelViewModel.UiEvent.ShowEducationalFeeDialog.INSTANCE));
                } else if (feeVariant instanceof CancellationFeeVariant.Basic) {
                    // Only the Basic variant carries an amount for its dialog.
                    uiEvents.j(new Event<>(new TripCancelViewModel.UiEvent.ShowFeeDialog(((CancellationFeeVariant.Basic) feeVariant).getAmount())));
                }
            } else {
                Logger.log("Attempted to show cancellation dialog without info being present");
            }
        }
    }
}
