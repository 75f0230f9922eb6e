package io.jallalio.neptune.shared.customer.email.verification.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.chips.ValueHolder
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.customer.email.verification.debug.ui.CustomerEmailVerificationDebugViewModel.ViewState
import app.lifecycle.compose.collectAsStateWhenStarted
import app.ui.TopBarWithTitleRes
import app.settings.ui.SelectableChip
import app.settings.ui.SliderSetting
import util.toOption

/**
 * This composable holds no state of its own. Shown values come only from state, and every change
 * leaves through the callbacks.
 */
@Composable
fun CustomerEmailVerificationDebugContent(
    state: ViewState,
    onNavigateUp: () -> Unit,
    onVerificationReminderChange: (ValueHolder) -> Unit,
    onSessionCountChange: (Int) -> Unit
) {
    TopBarWithTitleRes(
        titleResId = R.string.customerEmailVerificationDebugPlugin_name,
        onNavigateUp = onNavigateUp
    ) {
        // The chip shows the current toggle value. A toggle goes to the callback, and the chip
        // changes only once the new value comes back through state.
        SelectableChip(
            primary = stringResource(R.string.customerEmailVerification_verificationReminderTouchPointsEnabled),
            selected = state.verificationReminderTouchPointsEnabledValue.value,
            option = state.verificationReminderTouchPointsEnabledValue.toOption(),
            onOptionToggle = onVerificationReminderChange
        )

        SliderSetting(
            primary = stringResource(R.string.customerEmailVerification_sessionCounter_label),
            secondary = stringResource(R.string.customerEmailVerification_sessionCounter_sublabel),
            value = state.sessionCount,
            valueRange = 0..Int.MAX_VALUE,
            onSliderChange = onSessionCountChange
        )
    }
}

@Composable
fun CustomerEmailVerificationDebugScreen(
    model: CustomerEmailVerificationDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // Delegating with "by" reads the current ViewState, so each new state recomposes the content.
    val state by model.viewState.collectAsStateWhenStarted()

    CustomerEmailVerificationDebugContent(
        state = state,
        onNavigateUp = onNavigateUp,
        onVerificationReminderChange = model::onVerificationReminderTouchPointsEnabledChange,
        onSessionCountChange = model::onSessionCountChange
    )
}
