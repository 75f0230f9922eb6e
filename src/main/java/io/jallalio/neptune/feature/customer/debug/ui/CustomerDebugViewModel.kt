/*
 * Keeps a debug screen's view state in step with customer config flags. Three combined flag
 * streams each own a disjoint group of ViewState fields and merge only that group into the one
 * shared state flow. Nothing is called from outside: collection starts in init and runs in
 * viewModelScope until the view model is cleared.
 */
package io.jallalio.neptune.feature.customer.debug.ui

import androidx.lifecycle.ViewModel
import app.config.model.ConfigResult
import app.ranges.toValueField
import customer.flags.CustomerFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope
import app.state.SlotStore

class CustomerDebugViewModel(
    val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * Until a group's combine has emitted, its fields keep these defaults: ConfigResult fields
     * come from toValueField and plain fields from each flag's default.
     */
    data class ViewState(
        val phoneAuthEnableState: ConfigResult<Boolean> = CustomerFlags.phoneAuthEnabled.toValueField(),
        val phoneAuthRollbackState: ConfigResult<Boolean> = CustomerFlags.phoneAuthRollback.toValueField(),
        val phoneAuthWafDisabledState: ConfigResult<Boolean> = CustomerFlags.phoneAuthWafDisabled.toValueField(),
        val accountDeletionEnabledState: ConfigResult<Boolean> = CustomerFlags.accountDeletionEnabled.toValueField(),
        val wheelchairAccessToggleDisabledState: ConfigResult<Boolean> = CustomerFlags.wheelchairDisabled.toValueField(),
        val severelyDisabledStatusEnabledState: ConfigResult<Boolean> = CustomerFlags.severelyDisabledStatus.toValueField(),
        val severelyDisabledRenewalEnabledState: ConfigResult<Boolean> = CustomerFlags.severelyDisabledRenewalEnabled.toValueField(),
        val brivaTorDisabledState: ConfigResult<Boolean> = CustomerFlags.brivaTorInterimDisabled.toValueField(),
        val marketingPermissionVariantState: ConfigResult<CustomerFlags.MarketingPermissionVariant> = CustomerFlags.marketingPermissionVariant.toValueField(),
        val termsAndConditionsConsentForceOnceValue: Boolean = CustomerFlags.termsAndConditionsConsentForceOnce.default,
        val marketingPermissionsConsentForceOnceValue: Boolean = CustomerFlags.marketingPermissionsConsentForceOnce.default,
        val mockedSeverelyDisabledStateValue: CustomerFlags.SeverelyDisabledState = CustomerFlags.mockedSeverelyDisabledState.default,
    )

    /**
     * Shared by all three collectors; data class equality decides whether compareAndSet sees the
     * state as unchanged.
     */
    val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    init {
        // combine emits nothing until each of the four slot flows has emitted once, then emits
        // again whenever any of them changes, passing the latest value of each.
        combine(
            configDebugClient.observeSlots(CustomerFlags.phoneAuthEnabled),
            configDebugClient.observeSlots(CustomerFlags.phoneAuthRollback),
            configDebugClient.observeSlots(CustomerFlags.phoneAuthWafDisabled),
            configDebugClient.observeSlots(CustomerFlags.accountDeletionEnabled),
        ) { phoneAuthEnableState, phoneAuthRollbackState, phoneAuthWafDisabledState, accountDeletionEnabledState ->
            // Retry until the new state is swapped in without a concurrent change in between.
            do {
                // Take a fresh snapshot on every pass, so a retry builds on the fields that other
                // collectors have written.
                val current = state.value
                // Replaces only this group's four fields and keeps every other field from the
                // snapshot.
                val updated = current.copy(
                    phoneAuthEnableState = phoneAuthEnableState,
                    phoneAuthRollbackState = phoneAuthRollbackState,
                    phoneAuthWafDisabledState = phoneAuthWafDisabledState,
                    accountDeletionEnabledState = accountDeletionEnabledState,
                )
            } while (!state.compareAndSet(current, updated))
        }
            .launchIn(viewModelScope)

        // Second group: its five fields overlap neither of the other groups, so each group's
        // writes can conflict with another's only through the shared state object.
        combine(
            configDebugClient.observeSlots(CustomerFlags.wheelchairDisabled),
            configDebugClient.observeSlots(CustomerFlags.severelyDisabledStatus),
            configDebugClient.observeSlots(CustomerFlags.severelyDisabledRenewalEnabled),
            configDebugClient.observeSlots(CustomerFlags.brivaTorInterimDisabled),
            configDebugClient.observeSlots(CustomerFlags.marketingPermissionVariant),
        ) { wheelchairAccessToggleDisabledState, severelyDisabledStatusEnabledState, severelyDisabledRenewalStatusState, brivaTorState, marketingPermissionVariantState ->
            do {
                val current = state.value
                val updated = current.copy(
                    wheelchairAccessToggleDisabledState = wheelchairAccessToggleDisabledState,
                    severelyDisabledStatusEnabledState = severelyDisabledStatusEnabledState,
                    severelyDisabledRenewalEnabledState = severelyDisabledRenewalStatusState,
                    brivaTorDisabledState = brivaTorState,
                    marketingPermissionVariantState = marketingPermissionVariantState,
                )
            } while (!state.compareAndSet(current, updated))
        }
            .launchIn(viewModelScope)

        // Uses observe rather than observeSlots, so it gets plain values for the non-ConfigResult
        // fields instead of ConfigResult wrappers.
        combine(
            configDebugClient.observe(CustomerFlags.termsAndConditionsConsentForceOnce),
            configDebugClient.observe(CustomerFlags.marketingPermissionsConsentForceOnce),
            configDebugClient.observe(CustomerFlags.mockedSeverelyDisabledState),
        ) { termsAndConditionsConsentForceOnce, marketingPermissionsConsentForceOnce, mockedSeverelyDisabledState ->
            do {
                // Same snapshot-and-retry merge as the other groups, covering the two consent
                // flags and the mocked severely-disabled state.
                val current = state.value
                val updated = current.copy(
                    termsAndConditionsConsentForceOnceValue = termsAndConditionsConsentForceOnce,
                    marketingPermissionsConsentForceOnceValue = marketingPermissionsConsentForceOnce,
                    mockedSeverelyDisabledStateValue = mockedSeverelyDisabledState,
                )
            } while (!state.compareAndSet(current, updated))
        }
            .launchIn(viewModelScope)
    }
}
