package app.init

import app.provider.state.ProviderState
import uj0.f_2
import uj0.g_2

class AnyTrueFlow(private val flows: Array<f_2<ProviderState>>) : f_2<Boolean> {
    override suspend fun b(collector: g_2<Boolean>) {
        // One slot per input flow; emits true when any state is active.
        vj0.a(collector, flows, { arrayOfNulls<ProviderState>(flows.size) }) { values ->
            this.a(values.any { it.isActive })
        }
    }
}
