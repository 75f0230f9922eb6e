/*
 * Shows a debug screen with a top bar holding two controls: a chip for the verification reminder
 * touch points config value and a slider for the authenticated session count. The screen function
 * collects the view model's state only while started. It passes that state and the view model's
 * two change handlers to the content function. The content function draws only from the state and
 * callbacks it is given.
 */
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
import app.util.toOption

/**
 * The chip's status is the config result's remoteValue, and its current value is the whole result
 * run through toOption; a chip change goes to the callback unchanged.
 */
@Composable
fun CustomerEmailVerificationDebugContent(
    state: ViewState,
    onNavigateUp: () -> Unit,
    onVerificationReminderChange: (ValueHolder<Boolean>) -> Unit,
    onSessionCountChange: (Int) -> Unit
) {
    TopBarWithTitleRes(
        titleRes = R.string.customerEmailVerificationDebugPlugin_name,
        onNavigateUp = onNavigateUp
    ) {
        SelectableChip(
            label = stringResource(R.string.customerEmailVerification_verificationReminderTouchPointsEnabled),
            status = state.verificationReminderTouchPointsEnabledValue.remoteValue,
            currentValue = state.verificationReminderTouchPointsEnabledValue.toOption(),
            onCurrentValueChange = onVerificationReminderChange
        )

        // The slider range is every non-negative Int, and each change goes straight to
        // onSessionCountChange; the value shown moves only when a new state arrives.
        SliderSetting(
            label = stringResource(R.string.customerEmailVerification_sessionCounter_label),
            description = stringResource(R.string.customerEmailVerification_sessionCounter_sublabel),
            value = state.sessionCount,
            valueRange = 0..Int.MAX_VALUE,
            onValueChange = onSessionCountChange
        )
    }
}

/**
 * The model defaults to hiltViewModel(), and only its two change handlers are wired in, as method
 * references.
 */
@Composable
fun CustomerEmailVerificationDebugScreen(
    model: CustomerEmailVerificationDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    // Collection runs only while the lifecycle is at least started; the delegate recomposes on
    // each emitted ViewState.
    val state by model.viewState.collectAsStateWhenStarted()

    CustomerEmailVerificationDebugContent(
        state = state,
        onNavigateUp = onNavigateUp,
        onVerificationReminderChange = model::onVerificationReminderTouchPointsEnabledChange,
        onSessionCountChange = model::onSessionCountChange
    )
}
