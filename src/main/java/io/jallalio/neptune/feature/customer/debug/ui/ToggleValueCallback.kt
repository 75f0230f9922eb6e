package io.jallalio.neptune.feature.customer.debug.ui

import app.chips.ValueHolder
import io.jallalio.neptune.feature.customer.config.CustomerConfigOptions.MockedSeverelyDisabledState

/** Unwraps the selected toggle value and forwards it to [callback]. */
class ToggleValueCallback(
    val callback: (MockedSeverelyDisabledState) -> Unit,
) : (ValueHolder<MockedSeverelyDisabledState>) -> Unit {

    /**
     * Takes the inner value whether the chip passes a local or a remote variant, so the receiver
     * only ever sees the bare enum.
     */
    override fun invoke(state: ValueHolder<MockedSeverelyDisabledState>) {
        callback(state.value)
    }
}
