/*
 * Handles an error by ignoring the collector and throwable and stopping dynamic guidance under the
 * default key.
 */
package app.tripmap

import app.guidance.GuidanceDefaults
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorHandlingLambda(
    private val owner: GuidanceCoordinator,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        owner.dynamicBraroRaManager.stopGuidance(GuidanceDefaults.NoGuidanceKey)
    }
}
