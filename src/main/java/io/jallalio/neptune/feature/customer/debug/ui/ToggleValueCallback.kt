package io.jallalio.neptune.feature.customer.debug.ui

import app.chips.ValueHolder
import customer.flags.CustomerFlags.SeverelyDisabledState

/** Unwraps the selected toggle value and forwards it to [callback]. */
class ToggleValueCallback(
    val callback: (SeverelyDisabledState) -> Unit,
) : (ValueHolder<SeverelyDisabledState>) -> Unit {

    /**
     * Takes the inner value whether the chip passes a local or a remote variant, so the receiver
     * only ever sees the bare enum.
     */
    override fun invoke(state: ValueHolder<SeverelyDisabledState>) {
        callback(state.value)
    }
}
