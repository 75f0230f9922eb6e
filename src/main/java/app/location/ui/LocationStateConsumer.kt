/*
 * Translates each LocationResolution into view model state and one-shot UI events. Available
 * resets the state to Idle and clears the shown-resolution record. Permission and settings
 * failures emit error messages. ResolutionRequired launches the resolution intent only from Idle
 * or Completed, and after a cancel it shows an error once. Together with
 * ErrorResolutionResultListener, which moves the state to Completed or Cancelled when the
 * resolution activity returns, the state field acts as a small state machine.
 */
package app.location.ui

import app.location4.LocationResolution
import app.util.event.Event
import io.jallalio.neptune.core.location.scene.LocationAcquisitionViewModel
import io.jallalio.neptune.core.location.scene.LocationAcquisitionViewModel.LocationAcquisitionState
import io.jallalio.neptune.core.location.scene.LocationAcquisitionViewModel.LocationAcquisitionUiEvent
import io.reactivex.rxjava3.functions.Consumer

internal class LocationStateConsumer (private val viewModel: LocationAcquisitionViewModel) : Consumer<LocationResolution> {

    override fun accept(state: LocationResolution) {
        // Inside with, the parameter named state shadows the view model's state property, so the
        // view model's property is always written as viewModel.state.
        with(viewModel) {
            when {
                state is LocationResolution.Available -> {
                    viewModel.state = LocationAcquisitionState.Idle
                    locationResolutionShownRepository.reset()
                }
                state is LocationResolution.ResolutionFailure.MissingLocationPermission -> uiEvents.value = Event(LocationAcquisitionUiEvent.ErrorMessage.MissingLocationPermission)
                // From Requested or CancelledAndShownErrorOnce, a failure with an intent does
                // nothing. For example, Idle gives Requested and a resolve event; a cancel gives
                // Cancelled; the next failure gives CancelledAndShownErrorOnce and one error;
                // further failures give nothing.
                state is LocationResolution.ResolutionFailure.ResolutionRequired -> {
                    state.errorResolution?.let { errorResolution ->
                        if (viewModel.state is LocationAcquisitionState.Idle || viewModel.state is LocationAcquisitionState.Completed) {
                            // Requested keeps the resolution intent from being launched again
                            viewModel.state = LocationAcquisitionState.Requested
                            uiEvents.value =
                                Event(LocationAcquisitionUiEvent.ResolveLocationAvailabilityError(errorResolution))
                        } else if (viewModel.state is LocationAcquisitionState.Cancelled) {
                            // After a cancel the ResolutionRequired error is shown only once
                            viewModel.state = LocationAcquisitionState.CancelledAndShownErrorOnce
                            uiEvents.value = Event(LocationAcquisitionUiEvent.ErrorMessage.ResolutionRequired)
                        }
                    } ?: run {
                        // No resolution intent available, show an error instead
                        uiEvents.value = Event(LocationAcquisitionUiEvent.ErrorMessage.ResolutionRequired)
                    }
                }
                // A resolution type that matches none of these branches changes nothing.
                state is LocationResolution.ResolutionFailure.SettingsChangeUnavailable -> uiEvents.value = Event(LocationAcquisitionUiEvent.ErrorMessage.SettingsChangeUnavailable)
            }
        }
    }
}
