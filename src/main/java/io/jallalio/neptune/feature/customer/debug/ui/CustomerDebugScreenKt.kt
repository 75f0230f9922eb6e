package io.jallalio.neptune.feature.customer.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings.ui.SelectableChip
import chips.SelectableEnumChip
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.chips.ValueHolder
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.config.CustomerConfigOptions
import options.setOptionValue
import options.toOption

/**
 * Stateless content: every row renders straight from state and reports edits only through the
 * callbacks, so previews can drive it without a view model.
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
    onMarketingPermissionVariantStateChange: (ValueHolder<out CustomerConfigOptions.MarketingPermissionVariant>) -> Unit,
    onTermsAndConditionsConsentForceOnceChange: (Boolean) -> Unit,
    onMarketingPermissionsConsentForceOnceChange: (Boolean) -> Unit,
    onMockedSeverelyDisabledStateChange: (CustomerConfigOptions.MockedSeverelyDisabledState) -> Unit,
) = TopBarWithTitleRes(
    titleRes = R.string.customerDebugPlugin_name,
    onNavigateUp = onNavigateUp,
) {
    // Each toggle chip takes its enabled flag from valueOrNull and its options from the same
    // state, so both always describe one toggle.
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_phoneAuthEnable),
        enabled = state.phoneAuthEnableState.valueOrNull,
        value = state.phoneAuthEnableState.toOption(),
        callback = onPhoneAuthEnableStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_phoneAuthRollback),
        enabled = state.phoneAuthRollbackState.valueOrNull,
        value = state.phoneAuthRollbackState.toOption(),
        callback = onPhoneAuthRollbackStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_phoneAuthWafDisabled),
        enabled = state.phoneAuthWafDisabledState.valueOrNull,
        value = state.phoneAuthWafDisabledState.toOption(),
        callback = onPhoneAuthWafDisabledStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_accountDeletionEnabled),
        enabled = state.accountDeletionEnabledState.valueOrNull,
        value = state.accountDeletionEnabledState.toOption(),
        callback = onAccountDeletionEnabledStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_wheelchairAccessToggleDisabled),
        enabled = state.wheelchairAccessToggleDisabledState.valueOrNull,
        value = state.wheelchairAccessToggleDisabledState.toOption(),
        callback = onWheelchairAccessToggleDisabledStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerLocalDebug_severelyDisabledStatusEnabled),
        enabled = state.severelyDisabledStatusEnabledState.valueOrNull,
        value = state.severelyDisabledStatusEnabledState.toOption(),
        callback = onSeverelyDisabledStatusEnabledStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerLocalDebug_severelyDisabledRenewalEnabled),
        enabled = state.severelyDisabledRenewalEnabledState.valueOrNull,
        value = state.severelyDisabledRenewalEnabledState.toOption(),
        callback = onSeverelyDisabledRenewalEnabledStateChange,
    )
    SelectableChip(
        label = stringResource(R.string.customerRemoteDebug_brivaTorDisabled),
        enabled = state.brivaTorDisabledState.valueOrNull,
        value = state.brivaTorDisabledState.toOption(),
        callback = onBrivaTorDisabledStateChange,
    )
    // Unlike the boolean chips, the variant is passed as value, with the formatter turning each
    // variant into its label.
    SelectableEnumChip(
        label = stringResource(R.string.customerMiscDebug_marketingPermissions_variant),
        value = state.marketingPermissionVariantState.valueOrNull,
        possibleValues = state.marketingPermissionVariantState.toOption(),
        callback = onMarketingPermissionVariantStateChange,
        formatOption = FeatureToggleNameFormatter.FORMATTER
    )
    // These two are plain booleans written with put rather than toggle values, so they have no
    // remote or current-value wrapper.
    CheckboxRow(
        label = stringResource(R.string.customerMiscDebug_termsAndConditionsConsent_forceOnce),
        enabled = state.termsAndConditionsConsentForceOnceValue,
        callback = onTermsAndConditionsConsentForceOnceChange
    )
    CheckboxRow(
        label = stringResource(R.string.customerMiscDebug_marketingPermissionsConsent_forceOnce),
        enabled = state.marketingPermissionsConsentForceOnceValue,
        callback = onMarketingPermissionsConsentForceOnceChange
    )
    // The mocked state is not a feature toggle, so it is wrapped in LocalValue to fit the enum
    // chip and unwrapped again by ToggleValueCallback. remember keeps one wrapper per callback
    // instead of building a new one on each recomposition.
    SelectableEnumChip(
        label = stringResource(R.string.customerDebug_mockedSeverelyDisabledState),
        possibleValues = ValueHolder.LocalValue(state.mockedSeverelyDisabledStateValue),
        callback = remember(onMockedSeverelyDisabledStateChange) { ToggleValueCallback(onMockedSeverelyDisabledStateChange) },
        formatOption = MockedStateNameFormatter.NAME_FORMATTER,
    )
}

/**
 * The view model defaults to a Hilt instance, so callers normally pass only the navigation
 * handler.
 */
@Composable
fun CustomerDebugScreen(
    model: CustomerDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so off-screen state changes are
    // picked up on return.
    val state by model.state.collectAsStateWithLifecycle()
    // Writes go through configDebugClient and come back through model.state, so the screen never
    // holds its own copy of a value.
    CustomerDebugScreenContent(
        state = state,
        onNavigateUp = onNavigateUp,
        onPhoneAuthEnableStateChange = { model.configDebugClient.setOptionValue(CustomerConfigOptions.phoneAuthEnabled, it) },
        onPhoneAuthRollbackStateChange = { model.configDebugClient.setOptionValue(CustomerConfigOptions.phoneAuthRollback, it) },
        onPhoneAuthWafDisabledStateChange = { model.configDebugClient.setOptionValue(CustomerConfigOptions.phoneAuthWafDisabled, it) },
        onAccountDeletionEnabledStateChange = { model.configDebugClient.setOptionValue(CustomerConfigOptions.accountDeletionEnabled, it) },
        onWheelchairAccessToggleDisabledStateChange = { model.configDebugClient.setOptionValue(CustomerConfigOptions.wheelchairDisabled, it) },
        onSeverelyDisabledStatusEnabledStateChange = { model.configDebugClient.setOptionValue(CustomerConfigOptions.severelyDisabledStatus, it) },
        onSeverelyDisabledRenewalEnabledStateChange = { model.configDebugClient.setOptionValue(CustomerConfigOptions.severelyDisabledRenewalEnabled, it) },
        onBrivaTorDisabledStateChange = { model.configDebugClient.setOptionValue(CustomerConfigOptions.brivaTorInterimDisabled, it) },
        onMarketingPermissionVariantStateChange = { model.configDebugClient.setOptionValue(CustomerConfigOptions.marketingPermissionVariant, it) },
        onTermsAndConditionsConsentForceOnceChange = { model.configDebugClient.put(CustomerConfigOptions.termsAndConditionsConsentForceOnce, it) },
        onMarketingPermissionsConsentForceOnceChange = { model.configDebugClient.put(CustomerConfigOptions.marketingPermissionsConsentForceOnce, it) },
        onMockedSeverelyDisabledStateChange = { model.configDebugClient.put(CustomerConfigOptions.mockedSeverelyDisabledState, it) }
    )
}
