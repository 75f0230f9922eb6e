/*
 * Backs the loyalty debug page by joining five settings from the injected SlotStore into one
 * ViewState and writing user changes back to that store. Two settings arrive as ConfigResult
 * wrappers and three as plain values. combine waits until every flow has emitted once, then
 * rebuilds the whole state on each later emission. viewState changes only through updateViewState,
 * so a write shows up on screen only if the observed flow emits it again.
 */
package io.jallalio.neptune.feature.loyalty.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ranges.toValueField
import app.state.SlotStore
import app.util.setOptionValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.chips.ValueHolder
import app.config.model.ConfigResult
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.ExperimentVariant
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.LOYALTY_EMIT_MULTIPLE_MISSIONS_COMPLETIONS
import app.loyalty.ChallengeState
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.LOYALTY_MOCKED_PROMO_MISSION
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.LOYALTY_REGISTRATION_VARIANT
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.LOYALTY_INTERNAL_TESTING
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions.MockedPromoMission
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class JalreVikViewModel @Inject constructor(
    private val configDebugClient: SlotStore
) : ViewModel() {

    /**
     * Starts from the ViewState defaults, which the screen shows until the combined flow first
     * emits.
     */
    val viewState = MutableStateFlow(ViewState())

    init {
        // Collected in viewModelScope, so collection stops when the view model is cleared; the
        // combined flow yields Unit because updateViewState works by side effect.
        combine(
            configDebugClient.observeSlots(ChallengeState),
            configDebugClient.observeSlots(LOYALTY_REGISTRATION_VARIANT),
            configDebugClient.observe(LOYALTY_INTERNAL_TESTING),
            configDebugClient.observe(LOYALTY_EMIT_MULTIPLE_MISSIONS_COMPLETIONS),
            configDebugClient.observe(LOYALTY_MOCKED_PROMO_MISSION),
            ::updateViewState
        ).launchIn(viewModelScope)
    }

    /**
     * Parameter order must match the five flows given to combine; the two Booleans would swap
     * silently if either list were reordered.
     */
    private fun updateViewState(
        loyaltyEnabledState: ConfigResult<Boolean>,
        loyaltyRegistrationVariantState: ConfigResult<ExperimentVariant>,
        showUnavailableMissionsValue: Boolean,
        emitMultipleMissionsCompletionsValue: Boolean,
        mockedPromoMissionValue: MockedPromoMission
    ) {
        // update applies the copy against the latest state atomically.
        viewState.update {
            it.copy(
                loyaltyEnabledState = loyaltyEnabledState,
                loyaltyRegistrationVariantState = loyaltyRegistrationVariantState,
                showUnavailableMissionsValue = showUnavailableMissionsValue,
                emitMultipleMissionsCompletionsValue = emitMultipleMissionsCompletionsValue,
                mockedPromoMissionValue = mockedPromoMissionValue
            )
        }
    }

    /**
     * The chip's ValueHolder is passed unchanged to setOptionValue for ChallengeState, the same
     * key the first combined flow observes.
     */
    fun onLoyaltyEnabledStateChange(featureToggleCurrentValue: ValueHolder<Boolean>) {
        configDebugClient.setOptionValue(ChallengeState, featureToggleCurrentValue)
    }

    fun onLoyaltyRegistrationVariantChange(featureToggleCurrentValue: ValueHolder<ExperimentVariant>) {
        configDebugClient.setOptionValue(LOYALTY_REGISTRATION_VARIANT, featureToggleCurrentValue)
    }

    /**
     * The show-unavailable checkbox writes LOYALTY_INTERNAL_TESTING, the key observed for
     * showUnavailableMissionsValue.
     */
    fun onShowUnavailableMissionsChange(value: Boolean) {
        configDebugClient.put(LOYALTY_INTERNAL_TESTING, value)
    }

    fun onEmitMultipleMissionsCompletionsChange(value: Boolean) {
        configDebugClient.put(LOYALTY_EMIT_MULTIPLE_MISSIONS_COMPLETIONS, value)
    }

    fun onMockedPromoMissionChange(value: MockedPromoMission) {
        configDebugClient.put(LOYALTY_MOCKED_PROMO_MISSION, value)
    }

    /**
     * Each default comes from its option: toValueField for the two wrapped settings and default
     * for the three plain ones.
     */
    data class ViewState(
        val loyaltyEnabledState: ConfigResult<Boolean> = ChallengeState.toValueField(),
        val loyaltyRegistrationVariantState: ConfigResult<ExperimentVariant> = LOYALTY_REGISTRATION_VARIANT.toValueField(),
        val showUnavailableMissionsValue: Boolean = LOYALTY_INTERNAL_TESTING.default,
        val emitMultipleMissionsCompletionsValue: Boolean = LOYALTY_EMIT_MULTIPLE_MISSIONS_COMPLETIONS.default,
        val mockedPromoMissionValue: MockedPromoMission = LOYALTY_MOCKED_PROMO_MISSION.default
    )
}
