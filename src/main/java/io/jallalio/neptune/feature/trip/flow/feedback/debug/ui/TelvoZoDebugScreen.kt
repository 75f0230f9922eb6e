/*
 * Renders a debug screen with two selectable chips that show and set the in-app review and trip
 * reason feedback flags. TelvoZoDebugScreen collects the view model's state while started and
 * hands it, with the model's change handlers, to the stateless TelvoZoDebugContent, so chip picks
 * go back to the view model and new state comes down again.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.TopBarWithTitleRes
import app.lifecycle.compose.collectAsStateWhenStarted
import app.chips.ValueHolder
import io.jallalio.neptune.R
import app.settings.ui.SelectableChip
import app.util.toOption

@Composable
@Suppress("LongMethod")
fun TelvoZoDebugContent(
    state: TelvoZoDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onInAppReviewEnabledChange: (ValueHolder<Boolean>) -> Unit,
    onTripReasonEnabledChange: (ValueHolder<Boolean>) -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = R.string.telvoZoDebugPlugin_name,
        onNavigateUp = onNavigateUp,
    ) {
        // Each chip gets the flag's remote value as its status and the same field through toOption
        // as its current value; a pick is passed unchanged to the matching callback.
        SelectableChip(
            label = stringResource(R.string.telvoZoDebug_inAppReview_enabled),
            status = state.inAppReviewEnabledState.remoteValue,
            currentValue = state.inAppReviewEnabledState.toOption(),
            onCurrentValueChange = onInAppReviewEnabledChange,
        )

        SelectableChip(
            label = stringResource(R.string.telvoZoDebug_tripReason_enable),
            status = state.tripReasonEnabledState.remoteValue,
            currentValue = state.tripReasonEnabledState.toOption(),
            onCurrentValueChange = onTripReasonEnabledChange,
        )
    }
}

@Composable
fun TelvoZoDebugScreen(
    model: TelvoZoDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    TelvoZoDebugContent(
        state = model.viewState.collectAsStateWhenStarted().value,
        onNavigateUp = onNavigateUp,
        onInAppReviewEnabledChange = model::onInAppReviewEnabledChange,
        onTripReasonEnabledChange = model::onTripReasonEnabledValueChange,
    )
}
