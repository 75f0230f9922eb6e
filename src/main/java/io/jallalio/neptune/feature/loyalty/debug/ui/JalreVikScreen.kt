/*
 * Renders a debug settings page for loyalty options. JalreVikScreen reads the view model's current
 * state and passes its change handlers to DebugContent. DebugContent lays out two chips backed by
 * config results, then two checkboxes and one enum chip backed by plain values. Every user change
 * goes back to the view model as a callback, and the page itself keeps no state.
 */
package io.jallalio.neptune.feature.loyalty.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.SelectableChip
import app.settings.ui.SelectableEnumChip
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.util.toOption
import app.chips.ValueHolder
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.ExperimentVariant
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.MockedPromoMission

/**
 * Gets the view model from Hilt unless a caller passes one, and hands method references down so
 * DebugContent never sees the view model type.
 */
@Composable
fun JalreVikScreen(
    model: JalreVikViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) = DebugContent(
    state = model.viewState.collectAsStateWhenStarted().value,
    onNavigateUp = onNavigateUp,
    onLoyaltyEnabledChange = model::onLoyaltyEnabledStateChange,
    onRegistrationVariantChange = model::onLoyaltyRegistrationVariantChange,
    onShowUnavailableMissionsChange = model::onShowUnavailableMissionsChange,
    onEmitMultipleMissionsCompletionsChange = model::onEmitMultipleMissionsCompletionsChange,
    onMockedPromoMissionChange = model::onMockedPromoMissionChange
)

/**
 * Stateless body: every shown value comes from state and every change leaves through one of the
 * callbacks.
 */
@Composable
private fun DebugContent(
    state: JalreVikViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onLoyaltyEnabledChange: (ValueHolder<Boolean>) -> Unit,
    onRegistrationVariantChange: (ValueHolder<ExperimentVariant>) -> Unit,
    onShowUnavailableMissionsChange: (Boolean) -> Unit,
    onEmitMultipleMissionsCompletionsChange: (Boolean) -> Unit,
    onMockedPromoMissionChange: (MockedPromoMission) -> Unit,
) = TopBarWithTitleRes(
    titleRes = io.jallalio.neptune.R.string.jalreVikPlugin_name,
    onNavigateUp = onNavigateUp,

    ) {
    // with(state) lets the fields below be read without a state prefix.
    with(state) {
        // Shows the remote value as status and the current choice via toOption; a pick sends a
        // ValueHolder back, which the view model stores for ChallengeState.
        SelectableChip(
            label = stringResource(io.jallalio.neptune.R.string.jalreVik_loyalty_enabled),
            status = loyaltyEnabledState.remoteValue,
            currentValue = loyaltyEnabledState.toOption(),
            onCurrentValueChange = onLoyaltyEnabledChange
        )
        // Same pattern for the registration variant; each option is labelled by
        // RegistrationVariantLabel, as its name followed by its value in parentheses.
        SelectableEnumChip(
            label = stringResource(io.jallalio.neptune.R.string.jalreVik_registrationVariant),
            status = loyaltyRegistrationVariantState.remoteValue,
            currentValue = loyaltyRegistrationVariantState.toOption(),
            onCurrentValueChange = onRegistrationVariantChange,
            chipLabelProvider = { RegistrationVariantLabel(it) }
        )
        // Plain boolean: toggling passes the new checked value, which the view model stores under
        // LOYALTY_INTERNAL_TESTING.
        CheckboxRow(
            title = stringResource(io.jallalio.neptune.R.string.jalreVik_showUnavailableMissions),
            checked = showUnavailableMissionsValue,
            onCheckedChange = onShowUnavailableMissionsChange,
        )
        CheckboxRow(
            title = stringResource(io.jallalio.neptune.R.string.jalreVik_emitMultipleMissionsCompletions),
            checked = emitMultipleMissionsCompletionsValue,
            onCheckedChange = onEmitMultipleMissionsCompletionsChange,
        )
        // Unlike the two chips above, this one gets no remote status, and its current value is
        // always wrapped as a local value.
        SelectableEnumChip(
            label = stringResource(io.jallalio.neptune.R.string.jalreVik_mockedPromoMission),
            // The chip reports a toggle value; only a concrete selection is forwarded
            onCurrentValueChange = {
                if (it is ValueHolder.LocalValue<MockedPromoMission>) {
                    // Any other ValueHolder kind is dropped, so such a pick leaves the stored mock
                    // unchanged.
                    onMockedPromoMissionChange(it.value)
                }
            },
            currentValue = ValueHolder.LocalValue(mockedPromoMissionValue),
            chipLabelProvider = { MockedPromoMissionLabel(it) }
        )
    }
}
