/*
 * Renders a debug screen for payment transaction flags. A stateless content composable draws one
 * checkbox or slider for each value in the view model's ViewState. A screen composable feeds it
 * that state and turns each user change into a configDebugClient.put under a PaymentFlags key. The
 * controls only show what ViewState holds, so a click becomes visible only after the collected
 * state emits a new value.
 */
package io.jallalio.neptune.shared.payment.transactions.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import payment.settings.PaymentFlags
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R
import app.settings.ui.SliderSetting

/**
 * Keeps no state of its own: every control value comes from state and every change leaves through
 * a callback, so any ViewState can drive it without a view model.
 */
@Composable
fun PaymentTransactionsDebugContent(
    state: PaymentTransactionsDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onNewPaymentFlowChange: (Boolean) -> Unit,
    onApiDelayInSecondsChange: (Int) -> Unit,
    onAuthorizePaymentForceErrorChange: (Boolean) -> Unit,
    onVerifyAuthorizationForceErrorChange: (Boolean) -> Unit,
    onNotifyPaymentInterruptionForceErrorChange: (Boolean) -> Unit,
    onNotifyPaymentErrorForceErrorChange: (Boolean) -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = R.string.paymentTransactionsDebugPlugin_name,
        onNavigateUp = onNavigateUp
    ) {
        val newPaymentFlow = state.newPaymentFlowValue
        // checked is read from state rather than held locally, so a toggle changes nothing on
        // screen until the new flag value reaches ViewState.
        CheckboxRow(
            title = stringResource(R.string.paymentTransactionsDebug_newPaymentFlow_title),
            secondaryText = stringResource(R.string.paymentTransactionsDebug_newPaymentFlow_description),
            checked = newPaymentFlow,
            onCheckedChange = onNewPaymentFlowChange
        )
        val apiDelay = state.apiDelayInSecondsValue
        val apiDelayRange = state.apiDayInSecondsRange
        val label = stringResource(R.string.paymentTransactionsDebug_apiDelay_label)
        val subLabel = stringResource(R.string.paymentTransactionsDebug_apiDelay_subLabel)
        // The slider works in whole seconds as an Int within apiDayInSecondsRange, and the screen
        // converts the value to Long before storing it.
        SliderSetting(
            label = label,
            description = subLabel,
            value = apiDelay,
            valueRange = apiDelayRange,
            onValueChange = onApiDelayInSecondsChange
        )
        val forceErrorAuthorizePayment = state.authorizePaymentForceErrorValue
        // The four force-error rows below have no secondary text and share one pattern: a Boolean
        // comes in from state and each change goes out to its own callback.
        CheckboxRow(
            title = stringResource(R.string.paymentTransactionsDebug_authorizePayment_forceError),
            checked = forceErrorAuthorizePayment,
            onCheckedChange = onAuthorizePaymentForceErrorChange
        )
        val forceErrorVerifyAuthorization = state.verifyAuthorizationForceError
        CheckboxRow(
            title = stringResource(R.string.paymentTransactionsDebug_verifyAuthorization_forceError),
            checked = forceErrorVerifyAuthorization,
            onCheckedChange = onVerifyAuthorizationForceErrorChange
        )
        val forceErrorNotifyPaymentInterruption = state.notifyPaymentInterruptionForceError
        CheckboxRow(
            title = stringResource(R.string.paymentTransactionsDebug_notifyPaymentInterrupted_forceError),
            checked = forceErrorNotifyPaymentInterruption,
            onCheckedChange = onNotifyPaymentInterruptionForceErrorChange
        )
        val forceErrorNotifyPaymentError = state.notifyPaymentErrorForceError
        CheckboxRow(
            title = stringResource(R.string.paymentTransactionsDebug_notifyPaymentError_forceError),
            checked = forceErrorNotifyPaymentError,
            onCheckedChange = onNotifyPaymentErrorForceErrorChange
        )
    }
}

/**
 * The view model comes from Hilt by default, so callers supply only navigation, while a caller can
 * still pass its own model.
 */
@Composable
fun PaymentTransactionsDebugScreen(
    model: PaymentTransactionsDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Each callback writes to configDebugClient rather than to ViewState. For example, moving the
    // slider to 5 stores 5L under PaymentFlags.apiDelayInSeconds.
    PaymentTransactionsDebugContent(
        state = model.viewState.collectAsStateWhenStarted().value,
        onNavigateUp = onNavigateUp,
        onNewPaymentFlowChange = { model.configDebugClient.put(PaymentFlags.newPaymentFlow, it) },
        onApiDelayInSecondsChange = { model.configDebugClient.put(PaymentFlags.apiDelayInSeconds, it.toLong()) },
        onAuthorizePaymentForceErrorChange = { model.configDebugClient.put(PaymentFlags.authorizePaymentForceError, it) },
        onVerifyAuthorizationForceErrorChange = { model.configDebugClient.put(PaymentFlags.verifyAuthorizationForceError, it) },
        onNotifyPaymentInterruptionForceErrorChange = { model.configDebugClient.put(PaymentFlags.notifyPaymentInterruptionForceError, it) },
        onNotifyPaymentErrorForceErrorChange = { model.configDebugClient.put(PaymentFlags.notifyPaymentErrorForceError, it) }
    )
}
