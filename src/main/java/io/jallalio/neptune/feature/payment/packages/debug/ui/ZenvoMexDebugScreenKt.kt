/*
 * Renders a debug settings screen and wires it to ZenvoMexDebugViewModel. The public entry point
 * gets the view model from Hilt, turns its one-off view actions into success or error popups, and
 * collects its view state for a stateless content function. The content draws a delay slider, a
 * forced customer-state chip and a delete action. It passes each user change straight back to a
 * view model method, so the screen itself holds no state.
 */
package io.jallalio.neptune.feature.payment.packages.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation.getActivity
import app.animation.observeValueInCompose
import app.chips.TextSpec
import app.chips.ValueHolder
import app.util.compose.collectValue
import app.settings.ui.ClickableLabel
import app.settings.ui.SelectableEnumChip
import app.settings.ui.SliderSetting
import app.ui.TopBarWithTitleRes
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup
import io.jallalio.neptune.R
import app.customerstate.ForcedGetCustomerState
import io.jallalio.neptune.feature.payment.packages.debug.ui.ZenvoMexDebugViewModel.ViewAction
import io.jallalio.neptune.feature.payment.packages.debug.ui.ZenvoMexDebugViewModel.ViewState

@Composable
fun ZenvoMexDebugScreen(
    model: ZenvoMexDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    val context = LocalContext.current
    // Each view action maps to one popup; the safe call skips the popup when the context yields no
    // activity.
    model.viewAction.observeValueInCompose { viewAction ->
        when (viewAction) {
            ViewAction.ShowDeleteCustomerStateSuccess -> context.getActivity()?.showSuccessPopup(title = R.string.zenvoMexDebug_deleteCustomerState_success)
            ViewAction.ShowDeleteCustomerStateError -> context.getActivity()?.showErrorPopup(title = R.string.zenvoMexDebug_deleteCustomerState_error)
        }
    }

    // Method references keep the content function free of the view model, so it only sees a
    // ViewState value and callbacks.
    ZenvoMexDebugContent(
        state = model.viewState.collectValue(),
        onNavigateUp = onNavigateUp,
        onApiDelayInSecondsChange = model::onApiDelayInSecondsChange,
        onForceGetCustomerStateChange = model::onForceGetCustomerStateChange,
        onDeleteCustomerStateClick = model::onDeleteCustomerStateClick
    )
}

@Composable
private fun ZenvoMexDebugContent(
    state: ViewState,
    onNavigateUp: () -> Unit,
    onApiDelayInSecondsChange: (Int) -> Unit,
    onForceGetCustomerStateChange: (ForcedGetCustomerState) -> Unit,
    onDeleteCustomerStateClick: () -> Unit

) {
    TopBarWithTitleRes(
        titleRes = R.string.zenvoMexDebugPlugin_name,
        onNavigateUp = onNavigateUp
    ) {
        // Value and range both come from ViewState, whose range defaults to the one derived from
        // the delay config key.
        SliderSetting(
            label = stringResource(R.string.zenvoMexDebug_apiDelay_label),
            description = stringResource(R.string.zenvoMexDebug_apiDelay_subLabel),
            value = state.apiDelayInSecondsValue,
            valueRange = state.apiDelayInSecondsRange,
            onValueChange = onApiDelayInSecondsChange
        )

        // The chip works on a ValueHolder, so the current value is wrapped here and unwrapped with
        // it.value before it reaches the view model.
        SelectableEnumChip(
            label = stringResource(R.string.zenvoMexDebug_forceGetCustomerState_label),
            enabled = TextSpec.FixedText(stringResource(R.string.zenvoMexDebug_forceGetCustomerState_subLabel)),
            currentValue = ValueHolder.LocalValue(state.forceGetCustomerStateValue),
            chipLabelProvider = ForceGetCustomerStateLabelMapper,
            onCurrentValueChange = { onForceGetCustomerStateChange(it.value) }
        )

        // Enabled and selected follow the view model's delete flags, which it sets as soon as the
        // delete click is handled.
        ClickableLabel(
            text = stringResource(R.string.zenvoMexDebug_deleteCustomerState),
            enabled = state.isDeleteCustomerStateEnabled,
            selected = state.isDeletingCustomerState,
            onClick = onDeleteCustomerStateClick
        )
    }
}
