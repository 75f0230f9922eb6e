/*
 * Keeps the debug screen's state in one MutableStateFlow of ViewState, which combines a session
 * count from typed preferences and a config value from the slot store. The init block copies each
 * value the store emits for the touch points key into that state. A toggle change is written only
 * to the store and reaches the state only through that observation. A session count change is
 * written to preferences, and the count is then read back into the state.
 */
package io.jallalio.neptune.shared.customer.email.verification.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.model.ConfigResult
import app.ranges.toValueField
import app.chips.ValueHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.preferences.TypedPreferences
import app.session.SessionConstants
import app.state.SlotStore
import app.util.setOptionValue
import verificationreminder.VerificationReminderKeys

class CustomerEmailVerificationDebugViewModel(
    val configDebugClient: SlotStore,
    val userPreferences: TypedPreferences
) : ViewModel() {

    /**
     * The config field starts from the key's toValueField result until the first observed emission
     * replaces it.
     */
    data class ViewState(
        val sessionCount: Int = 0,
        val verificationReminderTouchPointsEnabledValue: ConfigResult<Boolean> =
            VerificationReminderKeys.verificationReminderTouchPointsEnabled.toValueField()
    )

    /**
     * The count is read once at construction and falls back to 0 when nothing is stored.
     */
    val viewState = MutableStateFlow(
        ViewState(
            sessionCount = userPreferences.getInt(SessionConstants.authenticatedSessionCount, 0)
        )
    )

    init {
        // Mirrors the current toggle value into the view state
        configDebugClient.observeSlots(VerificationReminderKeys.verificationReminderTouchPointsEnabled)
            .onEach {
                // copy keeps sessionCount as is, so config emissions never overwrite the stored
                // count.
                viewState.update { state ->
                    state.copy(verificationReminderTouchPointsEnabledValue = it)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Does not touch viewState; the new value shows up only if observeSlots then emits it.
     */
    fun onVerificationReminderTouchPointsEnabledChange(featureToggleCurrentValue: ValueHolder<Boolean>) {
        configDebugClient.setOptionValue(
            configOption = VerificationReminderKeys.verificationReminderTouchPointsEnabled,
            value = featureToggleCurrentValue
        )
    }

    fun onSessionCountChange(sessionCount: Int) {
        userPreferences.putInt(SessionConstants.authenticatedSessionCount, sessionCount)
        // Reads the count back from preferences instead of using the argument, so the state shows
        // what was stored: putting 5 shows whatever getInt then returns.
        viewState.update { viewState ->
            viewState.copy(
                sessionCount = userPreferences.getInt(SessionConstants.authenticatedSessionCount, 0)
            )
        }
    }
}
