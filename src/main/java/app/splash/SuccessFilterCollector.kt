/*
 * Collector that passes only Checked.Required states on to the wrapped collector and silently
 * drops null and every other state.
 */
package app.splash

import forceupdatemodel.ForceUpdateState
import kotlinx.coroutines.flow.FlowCollector

class SuccessFilterCollector(
    private val collector: FlowCollector<ForceUpdateState.Checked.Required>
) : FlowCollector<ForceUpdateState?> {
    override suspend fun emit(value: ForceUpdateState?) {
        if (value is ForceUpdateState.Checked.Required) {
            collector.emit(value)
        }
    }

}
