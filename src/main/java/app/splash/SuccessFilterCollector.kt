package app.splash

import app.forceupdate.ForceUpdateState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream half of SuccessFilterFlow; it forwards only Required values and drops nulls.
 */
class SuccessFilterCollector(
    private val collector: FlowCollector<ForceUpdateState.Required>
) : FlowCollector<ForceUpdateState?> {
    override suspend fun emit(value: ForceUpdateState?) {
        if (value is ForceUpdateState.Required) {
            collector.emit(value)
        }
    }

}
