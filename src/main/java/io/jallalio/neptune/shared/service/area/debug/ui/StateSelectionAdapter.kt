package io.jallalio.neptune.shared.service.area.debug.ui

import app.chips.ValueHolder
import config.ForcedGetServiceAreasState

/**
 * Unwraps the ValueHolder so callers receive the plain selected state.
 */
class StateSelectionAdapter(
    val callback: (ForcedGetServiceAreasState) -> Unit,
) : (ValueHolder<ForcedGetServiceAreasState>) -> Unit {
    override fun invoke(valueHolder: ValueHolder<ForcedGetServiceAreasState>) {
        callback(valueHolder.value)
    }
}
