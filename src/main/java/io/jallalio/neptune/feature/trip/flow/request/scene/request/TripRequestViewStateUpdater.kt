/*
 * Turns the trip request status in a ViewStateInput into updates on TripRequestViewModel: its view
 * state, a one-shot view action, or the van state repository. Initial, kill-switch and error
 * statuses first rebuild the view state from the seat count possibility and request input.
 * In-progress swaps in a progress state, and success only sets the Order van state. Errors then
 * branch: out-of-area goes to the repository, outside service hours shows the next service start,
 * and all other errors show a resolved title and description.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.request

import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.TripRequestErrorPayload
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import logging.Logger
import app.time.ServiceStartTime

class TripRequestViewStateUpdater(private val viewModel: TripRequestViewModel) {

    /**
     * Nothing is returned; each status branch works only through writes on the view model, with
     * `with(input)` exposing the input's properties by name.
     */
    suspend operator fun invoke(input: TripRequestViewModel.ViewStateInput) {
        with(input) {
            when (requestTripState) {
                is TripRequestViewModel.RequestTripStatus.RequestTripStatusInitial -> {
                    viewModel.updateViewState(
                        seatCountPossibility,
                        requestTripInput
                    )
                }
                is TripRequestViewModel.RequestTripStatus.RequestTripStatusInProgress -> {
                    // Replaces the whole view state instead of rebuilding it through
                    // updateViewState.
                    viewModel.viewState.value =
                        TripRequestViewModel.ViewState.RequestTripInProgressState
                }
                is TripRequestViewModel.RequestTripStatus.RequestTripStatusSuccess ->
                    viewModel.zenteVanStateRepository.setZenteVanState(ZenteVanState.Order)
                is TripRequestViewModel.RequestTripStatus.RequestTripStatusKillSwitchActive -> {
                    // The form is rebuilt as for the initial status, then a fixed kill-switch
                    // error is shown with its OK button.
                    viewModel.updateViewState(
                        seatCountPossibility,
                        requestTripInput
                    )
                    viewModel.viewActions.value = Event(
                        TripRequestViewModel.ViewAction.ShowError(
                            titleResId = R.string.zalroNor_error_killSwitchActive_title,
                            showOkButton = true,
                            descriptionResId = R.string.zalroNor_error_killSwitchActive_description
                        )
                    )
                }
                is TripRequestViewModel.RequestTripStatus.RequestTripStatusError -> {
                    viewModel.updateViewState(
                        seatCountPossibility,
                        requestTripInput
                    )
                    // Binding the result to a val lets each branch smart-cast it to its specific
                    // error type.
                    when (val requestTripError = requestTripState.result) {
                        is RequestTripResult.Error.NotWithinServiceArea ->
                            viewModel.zenteVanStateRepository.setZenteVanState(
                                ZenteVanState.OutOfServiceArea(closestServiceArea?.id)
                            )

                        is RequestTripResult.Error.NotWithinServiceHours -> {
                            // The safe cast yields null when the payload is missing or of another
                            // type; the code then only logs a warning and carries on with a null
                            // next start.
                            val payload =
                                requestTripError.payload as? TripRequestErrorPayload.NotWithinServiceHoursPayload
                            if (payload == null) {
                                Logger.warn("NotWithinServiceHoursPayload should've been set for $requestTripError")
                            }
                            val nextStartOfService =
                                payload?.nextStartOfService?.let { nextStartOfServiceInstant ->
                                    val mapper = viewModel.calculateNextStartOfService
                                    // Converting to the clock's zone makes the date compare
                                    // against the local calendar; if today is the 10th there, a
                                    // start on the 11th gives Tomorrow, while the 12th or any
                                    // earlier date falls to Later.
                                    val time = nextStartOfServiceInstant.atZone(mapper.clockProvider.clock.zone)
                                    val dateProvider = mapper.dateTimeHelper
                                    // Classify the next service start as today, tomorrow or a later day
                                    when (time.toLocalDate()) {
                                        dateProvider.today() -> ServiceStartTime.Today(time)
                                        dateProvider.today().plusDays(1) -> ServiceStartTime.Tomorrow(time)
                                        else -> ServiceStartTime.Later(time)
                                    }
                                }
                            // Sent even when the next start or the closest service area is null,
                            // so the action must handle both being absent.
                            viewModel.viewActions.value = Event(
                                TripRequestViewModel.ViewAction.ShowNotWithinServiceHoursAction(
                                    serviceAreaDisplayNames = closestServiceArea?.displayNames,
                                    nextStartOfService = nextStartOfService
                                )
                            )
                        }

                        else -> {
                            // The resolver's return value is destructured into a title resource
                            // and a description resource.
                            val (titleResId, descriptionResId) =
                                viewModel.requestTripErrorMessageResolver.toErrorMessage(
                                    requestTripError
                                )
                            // The OK button is hidden only for the three "no stops near" errors
                            // and shown for every other error in this branch.
                            val isOkVisible = when (requestTripError) {
                                is RequestTripResult.Error.NoDeliveryStopsNear,
                                is RequestTripResult.Error.NoPickupStopsNear,
                                is RequestTripResult.Error.NoPickupAndDeliveryStopsNear ->
                                    false

                                else ->
                                    true
                            }
                            viewModel.viewActions.value = Event(
                                TripRequestViewModel.ViewAction.ShowError(
                                    titleResId = titleResId,
                                    showOkButton = isOkVisible,
                                    descriptionResId = descriptionResId
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
