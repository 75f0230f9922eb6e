/*
 * Maps each allowlist snapshot from the upstream flow to whether it lists one fixed feature id,
 * emitting one Boolean per upstream value.
 */
package app.features2

import app.features.FeatureAllowlistResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureEnabledFlow(private val upstream: Flow<FeatureAllowlistResult.Success?>, private val manager: FeaturePermissionsManager) : Flow<Boolean> {
    private val featureId = "b1c4a907-2a6a-466a-a001-2cd7ff0dab51"

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FeatureEnabledCollector(collector, featureId))
    }

    private class FeatureEnabledCollector(
        private val downstream: FlowCollector<Boolean>,
        private val featureId: String,
    ) : FlowCollector<FeatureAllowlistResult.Success?> {

        override suspend fun emit(value: FeatureAllowlistResult.Success?) {
            // Comparing with true turns a null snapshot or a null feature list into false, so
            // missing data reads as disabled.
            val result = value?.features?.any { feature ->
                feature.id == featureId
            } == true
            downstream.emit(result)
        }
    }
}
