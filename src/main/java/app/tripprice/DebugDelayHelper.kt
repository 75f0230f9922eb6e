/*
 * Wraps a reduction call with debug behaviour read from settings. It first waits the configured
 * number of seconds when that value is positive. It then returns ReductionResult.Error without
 * running the action if error simulation is on, and otherwise runs the action.
 */
package app.tripprice

import app.config.SettingsReader
import app.tripprice.debug.DebugSettings
import pricing.reduction.ReductionResult
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DebugDelayHelper(
    private val configProvider: SettingsReader
) : DebugHelper {

    override suspend fun runDebug(action: suspend () -> ReductionResult): ReductionResult {
        // Optional artificial delay in seconds, applied only when positive
        val delay = configProvider.readValue(DebugSettings.delay)
        if (delay > 0) {
            kotlinx.coroutines.delay(delay.toDuration(DurationUnit.SECONDS))
        }

        return if (configProvider.readValue(DebugSettings.simulateError)) {
            ReductionResult.Error
        } else {
            action()
        }
    }
}
