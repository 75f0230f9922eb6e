/*
 * Adapts a plain ServiceAreasState callback to the chip's ValueHolder listener by passing on the
 * holder's value.
 */
package io.jallalio.neptune.shared.service.area.debug.ui

import app.chips.ValueHolder
import app.servicearea2.ServiceAreasState

class StateSelectionAdapter(
    val callback: (ServiceAreasState) -> Unit,
) : (ValueHolder<ServiceAreasState>) -> Unit {
    override fun invoke(valueHolder: ValueHolder<ServiceAreasState>) {
        callback(valueHolder.value)
    }
}
