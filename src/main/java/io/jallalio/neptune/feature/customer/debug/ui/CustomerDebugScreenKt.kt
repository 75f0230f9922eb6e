/*
 * Builds a debug screen where a tester can override customer feature flags and set consent and
 * mock values. CustomerDebugScreen collects the view model's state flow. It passes that state,
 * plus one callback per setting, to the stateless CustomerDebugScreenContent, which draws chips
 * and checkboxes under a top bar. Each change goes back through its callback and is written to
 * model.configDebugClient. Chip changes use setOptionValue with a ValueHolder, while checkbox and
 * mocked-state changes use put with the raw value. No local UI state is kept, so a new value shows
 * only after the state flow emits it.
 */
package io.jallalio.neptune.feature.customer.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings.ui.SelectableChip
import app.settings.ui.SelectableEnumChip
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.chips.ValueHolder
import io.jallalio.neptune.R
import customer.flags.CustomerFlags
import app.util.setOptionValue
import app.util.toOption

/**
 * Every shown value is read from state and every edit is reported through a callback, so this
 * function never writes a setting itself.
 */
@Composable
fun CustomerDebugScreenContent(
    state: CustomerDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onPhoneAuthEnableStateChange: (ValueHolder<Boolean>) -> Unit,
    onPhoneAuthRollbackStateChange: (ValueHolder<Boolean>) -> Unit,
    onPhoneAuthWafDisabledStateChange: (ValueHolder<Boolean>) -> Unit,
    onAccountDeletionEnabledStateChange: (ValueHolder<Boolean>) -> Unit,
    onWheelchairAccessToggleDisabledStateChange: (ValueHolder<Boolean>) -> Unit,
    onSeverelyDisabledStatusEnabledStateChange: (ValueHolder<Boolean>) -> Unit,
    onSeverelyDisabledRenewalEnabledStateChange: (ValueHolder<Boolean>) -> Unit,
    onBrivaTorDisabledStateChange: (ValueHolder<Boolean>) -> Unit,
    onMarketingPermissionVariantStateChange: (ValueHolder<out CustomerFlags.MarketingPermissionVariant>) -> Unit,
    onTermsAndConditionsConsentForceOnceChange: (Boolean) -> Unit,
    onMarketingPermissionsConsentForceOnceChange: (Boolean) -> Unit,
    onMockedSeverelyDisabledStateChange: (CustomerFlags.SeverelyDisabledState) -> Unit,
) = TopBarWithTitleRes(
    titleRes = R.string.customerDebugPlugin_name,
    onNavigateUp = onNavigateUp,
) {
    // Each SelectableChip shows the flag's remote value as its status and the option from toOption
    // as its selection. Picking a chip hands a ValueHolder<Boolean> to the matching callback.
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_phoneAuthEnable),
        status = state.phoneAuthEnableState.remoteValue,
        currentValue = state.phoneAuthEnableState.toOption(),
        onCurrentValueChange = onPhoneAuthEnableStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_phoneAuthRollback),
        status = state.phoneAuthRollbackState.remoteValue,
        currentValue = state.phoneAuthRollbackState.toOption(),
        onCurrentValueChange = onPhoneAuthRollbackStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_phoneAuthWafDisabled),
        status = state.phoneAuthWafDisabledState.remoteValue,
        currentValue = state.phoneAuthWafDisabledState.toOption(),
        onCurrentValueChange = onPhoneAuthWafDisabledStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_accountDeletionEnabled),
        status = state.accountDeletionEnabledState.remoteValue,
        currentValue = state.accountDeletionEnabledState.toOption(),
        onCurrentValueChange = onAccountDeletionEnabledStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_wheelchairAccessToggleDisabled),
        status = state.wheelchairAccessToggleDisabledState.remoteValue,
        currentValue = state.wheelchairAccessToggleDisabledState.toOption(),
        onCurrentValueChange = onWheelchairAccessToggleDisabledStateChange,
    )
    // These two chips have local-debug labels but are wired the same way as the remote ones,
    // reading remoteValue and toOption.
    SelectableChip(
        label = stringResource(R.string.customerLocalDebug_severelyDisabledStatusEnabled),
        status = state.severelyDisabledStatusEnabledState.remoteValue,
        currentValue = state.severelyDisabledStatusEnabledState.toOption(),
        onCurrentValueChange = onSeverelyDisabledStatusEnabledStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerLocalDebug_severelyDisabledRenewalEnabled),
        status = state.severelyDisabledRenewalEnabledState.remoteValue,
        currentValue = state.severelyDisabledRenewalEnabledState.toOption(),
        onCurrentValueChange = onSeverelyDisabledRenewalEnabledStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_brivaTorDisabled),
        status = state.brivaTorDisabledState.remoteValue,
        currentValue = state.brivaTorDisabledState.toOption(),
        onCurrentValueChange = onBrivaTorDisabledStateChange,
    )
    // This is the enum form of the chip. Its text comes from FeatureToggleNameFormatter, so a
    // variant reads as "name (altName)".
    SelectableEnumChip(
        label = stringResource(R.string.customerMiscDebug_marketingPermissions_variant),
        status = state.marketingPermissionVariantState.remoteValue,
        currentValue = state.marketingPermissionVariantState.toOption(),
        onCurrentValueChange = onMarketingPermissionVariantStateChange,
        chipLabelProvider = FeatureToggleNameFormatter.FORMATTER
    )
    // These are plain Boolean checkboxes with no remote status, and the callback receives the new
    // checked value directly.
    CheckboxRow(
        title = stringResource(R.string.customerMiscDebug_termsAndConditionsConsent_forceOnce),
        checked = state.termsAndConditionsConsentForceOnceValue,
        onCheckedChange = onTermsAndConditionsConsentForceOnceChange
    )
    CheckboxRow(
        title = stringResource(R.string.customerMiscDebug_marketingPermissionsConsent_forceOnce),
        checked = state.marketingPermissionsConsentForceOnceValue,
        onCheckedChange = onMarketingPermissionsConsentForceOnceChange
    )
    // No status is passed here, and the current value is always wrapped as a LocalValue.
    // ToggleValueCallback unwraps the chosen ValueHolder so the callback gets a bare
    // SeverelyDisabledState. remember, keyed on that lambda, keeps one wrapper instance until the
    // lambda changes.
    SelectableEnumChip(
        label = stringResource(R.string.customerDebug_mockedSeverelyDisabledState),
        currentValue = ValueHolder.LocalValue(state.mockedSeverelyDisabledStateValue),
        onCurrentValueChange = remember(onMockedSeverelyDisabledStateChange) { ToggleValueCallback(onMockedSeverelyDisabledStateChange) },
        chipLabelProvider = MockedStateNameFormatter.NAME_FORMATTER,
    )
}

/**
 * By default the view model comes from Hilt, so callers only need to supply the navigation action.
 */
@Composable
fun CustomerDebugScreen(
    model: CustomerDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // delegate makes each new state trigger recomposition.
    val state by model.state.collectAsStateWithLifecycle()
    // Each callback maps to one CustomerFlags key. For example, the wheelchair toggle writes
    // wheelchairDisabled and the Briva toggle writes brivaTorInterimDisabled.
    CustomerDebugScreenContent(
        state = state,
        onNavigateUp = onNavigateUp,
        onPhoneAuthEnableStateChange = { model.configDebugClient.setOptionValue(CustomerFlags.phoneAuthEnabled, it) },
        onPhoneAuthRollbackStateChange = { model.configDebugClient.setOptionValue(CustomerFlags.phoneAuthRollback, it) },
        onPhoneAuthWafDisabledStateChange = { model.configDebugClient.setOptionValue(CustomerFlags.phoneAuthWafDisabled, it) },
        onAccountDeletionEnabledStateChange = { model.configDebugClient.setOptionValue(CustomerFlags.accountDeletionEnabled, it) },
        onWheelchairAccessToggleDisabledStateChange = { model.configDebugClient.setOptionValue(CustomerFlags.wheelchairDisabled, it) },
        onSeverelyDisabledStatusEnabledStateChange = { model.configDebugClient.setOptionValue(CustomerFlags.severelyDisabledStatus, it) },
        onSeverelyDisabledRenewalEnabledStateChange = { model.configDebugClient.setOptionValue(CustomerFlags.severelyDisabledRenewalEnabled, it) },
        onBrivaTorDisabledStateChange = { model.configDebugClient.setOptionValue(CustomerFlags.brivaTorInterimDisabled, it) },
        onMarketingPermissionVariantStateChange = { model.configDebugClient.setOptionValue(CustomerFlags.marketingPermissionVariant, it) },
        onTermsAndConditionsConsentForceOnceChange = { model.configDebugClient.put(CustomerFlags.termsAndConditionsConsentForceOnce, it) },
        onMarketingPermissionsConsentForceOnceChange = { model.configDebugClient.put(CustomerFlags.marketingPermissionsConsentForceOnce, it) },
        onMockedSeverelyDisabledStateChange = { model.configDebugClient.put(CustomerFlags.mockedSeverelyDisabledState, it) }
    )
}
