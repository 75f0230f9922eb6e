package io.jallalio.neptune.feature.trip.flow.alerts.debug.ui

/** Hands the time range update dialog's result message to the debug view model. */
class OnTimeRangeUpdateDialogResult(private val viewModel: TripAlertsDebugViewModel) : (String) -> Unit {
    override fun invoke(result: String) = viewModel.onTimeRangeUpdateDialogResult(result)
}

/** Hands the prebooked trip rejection dialog's result message to the debug view model. */
class OnTripRejectionPrebookedDialogResult(private val viewModel: TripAlertsDebugViewModel) : (String) -> Unit {
    override fun invoke(result: String) = viewModel.onTripRejectionPrebookedDialogResult(result)
}

/** Hands the ad hoc trip rejection dialog's result message to the debug view model. */
class OnTripRejectionAdHocDialogResult(private val viewModel: TripAlertsDebugViewModel) : (String) -> Unit {
    override fun invoke(result: String) = viewModel.onTripRejectionAdHocDialogResult(result)
}
