package app.init

import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import zentevan.ZenteVanFlags
import uj0.f_2
import uj0.g_2
import uj0.l1_2

class ZenteVanDebugFlow(
    private val upstream: l1_2<ZenteVanState?>,
    private val debugFeatures: ZenteVanDebugDependencies
) : f_2<Boolean> {
    override suspend fun b(collector: g_2<Boolean>) {
        // One Boolean per upstream state: only Order states read the debug flag, and all others,
        // including null, are visible.
        upstream.b { zenteVanState: ZenteVanState? ->
            val isVisible = if (zenteVanState is ZenteVanState.Order) {
                debugFeatures.configProvider.readValue(ZenteVanFlags.orderDebugFlag)
            } else {
                true
            }
            collector.a(isVisible)
        }
    }
}
