/*
 * Builds a debug settings screen for payment methods. It reads the view model's state and passes
 * it, along with one callback per setting, through PluginScaffold into two sections of controls.
 * Each control only displays a value from ViewState and reports user changes through its callback,
 * so the composables hold no state of their own. Top to bottom, the screen shows the top bar, then
 * the API controls (gateway, refresh rate, delay, forced error), then the forced unavailability,
 * expiry and not-usable flags.
 */
package io.jallalio.neptune.shared.paymentmethods.debug.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.RemoteOverrideSetting
import app.settings.ui.SliderSetting
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import io.jallalio.neptune.R
import app.lifecycle.compose.collectAsStateWhenStarted

/**
 * Connects the view model to the stateless PluginScaffold by handing over the current state and a
 * method reference for each setting; when no model is passed, the default comes from
 * hiltViewModel().
 */
@Composable
fun PaymentMethodsDebugScreen(
  model: PaymentMethodsDebugViewModel = hiltViewModel(),
  onNavigateUp: () -> Unit,
) {
  // Reading .value here, in the composable body, makes the whole screen recompose each time
  // uiState emits a new ViewState.
  val viewState = model.uiState.collectAsStateWhenStarted().value
  PluginScaffold(
    viewState = viewState,
    onNavigateUp = onNavigateUp,
    onUsePspGatewayChange = model::onUsePspGatewayChange,
    onRefreshRateMinutesRemoteOverrideEnabledChange =
      model::onRefreshRateMinutesRemoteOverrideEnabledChange,
    onRefreshRateMinutesLocalValueChange = model::onRefreshRateMinutesLocalValueChange,
    onApiDelayInSecondsChange = model::onApiDelayInSecondsChange,
    onGetPaymentMethodsForceErrorChange = model::onGetPaymentMethodsForceErrorChange,
    onCreditCardForceUnavailableChange = model::onCreditCardForceUnavailableChange,
    onGooglePayForceUnavailableChange = model::onGooglePayForceUnavailableChange,
    onPayPalForceUnavailableChange = model::onPayPalForceUnavailableChange,
    onCreditCardForceSomeExpiredChange = model::onCreditCardForceSomeExpiredChange,
    onForceSomeNotUsableChange = model::onForceSomeNotUsableChange,
  )
}

/**
 * Has no view model of its own and depends only on the given ViewState and lambdas, so any caller
 * can drive it with its own state and handlers.
 */
@Composable
fun PluginScaffold(
  viewState: PaymentMethodsDebugViewModel.ViewState,
  onNavigateUp: () -> Unit,
  onUsePspGatewayChange: (Boolean) -> Unit,
  onRefreshRateMinutesRemoteOverrideEnabledChange: (Boolean) -> Unit,
  onRefreshRateMinutesLocalValueChange: (Int) -> Unit,
  onApiDelayInSecondsChange: (Int) -> Unit,
  onGetPaymentMethodsForceErrorChange: (Boolean) -> Unit,
  onCreditCardForceUnavailableChange: (Boolean) -> Unit,
  onGooglePayForceUnavailableChange: (Boolean) -> Unit,
  onPayPalForceUnavailableChange: (Boolean) -> Unit,
  onCreditCardForceSomeExpiredChange: (Boolean) -> Unit,
  onForceSomeNotUsableChange: (Boolean) -> Unit,
) {
  // Both sections are emitted directly inside the top bar's content lambda without a wrapping
  // Column, so how they are stacked depends on TopBarWithTitleRes.
  TopBarWithTitleRes(
    titleRes = R.string.paymentMethodsDebugPlugin_name,
    onNavigateUp = onNavigateUp,
  ) {
    // Receives only the five callbacks that concern API behaviour and refresh timing.
    ApiOverrideSection(
      viewState = viewState,
      onUsePspGatewayChange = onUsePspGatewayChange,
      onRefreshRateMinutesRemoteOverrideEnabledChange =
        onRefreshRateMinutesRemoteOverrideEnabledChange,
      onRefreshRateMinutesLocalValueChange = onRefreshRateMinutesLocalValueChange,
      onApiDelayInSecondsChange = onApiDelayInSecondsChange,
      onGetPaymentMethodsForceErrorChange = onGetPaymentMethodsForceErrorChange,
    )
    // The parameter names drop the word Force here, so wiring goes by matching names:
    // onCreditCardForceUnavailableChange feeds onCreditCardUnavailableChange. Swapping two of
    // these lambdas would make a checkbox write a different flag from the one its title names.
    ExpiryAndNotUsableSection(
      viewState = viewState,
      onCreditCardUnavailableChange = onCreditCardForceUnavailableChange,
      onGooglePayUnavailableChange = onGooglePayForceUnavailableChange,
      onPayPalUnavailableChange = onPayPalForceUnavailableChange,
      onCreditCardSomeExpiredChange = onCreditCardForceSomeExpiredChange,
      onSomeNotUsableChange = onForceSomeNotUsableChange,
    )
  }
}

/**
 * Groups the controls that change how payment methods are fetched: the PSP gateway switch, the
 * refresh rate, the artificial delay and a forced error.
 */
@Composable
fun ApiOverrideSection(
  viewState: PaymentMethodsDebugViewModel.ViewState,
  onUsePspGatewayChange: (Boolean) -> Unit,
  onRefreshRateMinutesRemoteOverrideEnabledChange: (Boolean) -> Unit,
  onRefreshRateMinutesLocalValueChange: (Int) -> Unit,
  onApiDelayInSecondsChange: (Int) -> Unit,
  onGetPaymentMethodsForceErrorChange: (Boolean) -> Unit,
) {
  Column {
    // Every checkbox here is bound to viewState, so a tick only shows once the view model
    // publishes the new value. A callback that does not update the state leaves the box as it was.
    // This is the only row that sets currentTab (its divider).
    CheckboxRow(
      title = stringResource(R.string.paymentMethodsDebug_usePspGateway_title),
      secondaryText = stringResource(R.string.paymentMethodsDebug_usePspGateway_description),
      checked = viewState.usePspGatewayValue,
      currentTab = true,
      onCheckedChange = onUsePspGatewayChange,
    )
    // Combines a Boolean toggle for overriding the remote refresh rate with an Int stepper for the
    // local value in minutes. Each one reports through its own callback, and the stepper is
    // limited to refreshRateMinutesRange.
    RemoteOverrideSetting(
      toggleLabel = stringResource(R.string.paymentMethodsDebug_refreshRate_overrideRemote),
      stepperLabel = stringResource(R.string.paymentMethodsDebug_refreshRate),
      state = viewState.refreshRateMinutesState,
      valueRange = viewState.refreshRateMinutesRange,
      onRemoteOverrideEnabledChange = onRefreshRateMinutesRemoteOverrideEnabledChange,
      onValueChange = onRefreshRateMinutesLocalValueChange,
    )
    // The view model is told each chosen delay. The range from viewState bounds what the slider
    // can pick.
    SliderSetting(
      label = stringResource(R.string.paymentMethodsDebug_apiDelay_label),
      description = stringResource(R.string.paymentMethodsDebug_apiDelay_subLabel),
      value = viewState.apiDelayInSecondsValue,
      valueRange = viewState.apiDelayInSecondsRange,
      onValueChange = onApiDelayInSecondsChange,
    )
    // Has no secondary text, unlike the gateway row, so only the title explains what the flag
    // does.
    CheckboxRow(
      title = stringResource(R.string.paymentMethodsDebug_getPaymentMethods_forceError),
      checked = viewState.getPaymentMethodsForceErrorValue,
      onCheckedChange = onGetPaymentMethodsForceErrorChange,
    )
  }
}

/**
 * Groups the flags that change which returned payment methods appear usable: per-method
 * unavailability, expired credit cards and a general not-usable flag.
 */
@Composable
fun ExpiryAndNotUsableSection(
  viewState: PaymentMethodsDebugViewModel.ViewState,
  onCreditCardUnavailableChange: (Boolean) -> Unit,
  onGooglePayUnavailableChange: (Boolean) -> Unit,
  onPayPalUnavailableChange: (Boolean) -> Unit,
  onCreditCardSomeExpiredChange: (Boolean) -> Unit,
  onSomeNotUsableChange: (Boolean) -> Unit,
) {
  Column {
    ForceUnavailableToggles(
      viewState = viewState,
      onCreditCardUnavailableChange = onCreditCardUnavailableChange,
      onGooglePayUnavailableChange = onGooglePayUnavailableChange,
      onPayPalUnavailableChange = onPayPalUnavailableChange,
    )
    // This expiry flag exists only for credit cards, and none of the three methods has a matching
    // one.
    CheckboxRow(
      title = stringResource(R.string.paymentMethodsDebug_creditCard_forceSomeExpired),
      checked = viewState.creditCardForceSomeExpiredValue,
      onCheckedChange = onCreditCardSomeExpiredChange,
    )
    // Applies to no single payment method and carries a description row.
    CheckboxRow(
      title = stringResource(R.string.paymentMethodsDebug_forceSomeNotUsable_title),
      secondaryText = stringResource(R.string.paymentMethodsDebug_forceSomeNotUsable_description),
      checked = viewState.forceSomeNotUsableValue,
      onCheckedChange = onSomeNotUsableChange,
    )
  }
}

/**
 * Shows one checkbox per payment method, each bound to its own ViewState field and callback, so
 * any combination of the three can be forced unavailable at the same time.
 */
@Composable
fun ForceUnavailableToggles(
  viewState: PaymentMethodsDebugViewModel.ViewState,
  onCreditCardUnavailableChange: (Boolean) -> Unit,
  onGooglePayUnavailableChange: (Boolean) -> Unit,
  onPayPalUnavailableChange: (Boolean) -> Unit,
) {
  Column {
    CheckboxRow(
      title = stringResource(R.string.paymentMethodsDebug_creditCard_forceUnavailable),
      checked = viewState.creditCardForceUnavailableValue,
      onCheckedChange = onCreditCardUnavailableChange,
    )
    CheckboxRow(
      title = stringResource(R.string.paymentMethodsDebug_googlePay_forceUnavailable),
      checked = viewState.googlePayForceUnavailableValue,
      onCheckedChange = onGooglePayUnavailableChange,
    )
    CheckboxRow(
      title = stringResource(R.string.paymentMethodsDebug_payPal_forceUnavailable),
      checked = viewState.payPalForceUnavailableValue,
      onCheckedChange = onPayPalUnavailableChange,
    )
  }
}
