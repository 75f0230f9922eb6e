/*
 * Waits until the nearest future scheduled update aimed at a newer version, then re-runs the
 * coordinator's mapping of the same ConfigFetched event, so the state can turn Required without a
 * new fetch.
 */
package app.forceupdate

import forceupdatemodel.ForceUpdateEvent
import app.forceupdate2.ForceUpdateKeys
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

/**
 * Reruns the force update check when the nearest scheduled force update happens
 */
internal class ScheduledRecheckJob(
    private val coordinator: ForceUpdateCoordinator,
    private val result: ForceUpdateEvent
) {
    
    suspend fun run() {
        val check = coordinator.getDurationUntilForceUpdate
        // The cast holds because the result collector only launches this job for ConfigFetched
        // events; any other event would throw here.
        val config = (result as ForceUpdateEvent.ConfigFetched).forceUpdateConfig
        val waitDuration =
            if (!check.isForceUpdateEnabled && !check.settings.get(ForceUpdateKeys.forceUpdateActivated)) {
                Duration.ZERO
            } else {
                val now = check.clock.now()
                // Example: with now at 1,000 ms and future updates at 5,000 and 3,000 ms, the wait
                // is 2,000 ms. Past updates and ones the running version already meets are
                // ignored, and versionsRequireUpdate is not consulted here.
                config.scheduledUpdates
                    .filter { check.versionConfig.versionCode < it.requiredVersionCode }
                    .filter { it.timestamp.time > now.time }
                    .minOfOrNull { it.timestamp.time - now.time }
                    ?.toDuration(DurationUnit.MILLISECONDS)
                    ?: Duration.ZERO
            }
        // A zero wait means no pending scheduled update, so no recheck happens; cancelling the
        // coordinator's scope during the delay also stops it.
        if (waitDuration.isPositive()) {
            delay(waitDuration)
            ForceUpdateCoordinator.applyCheckResult(
                coordinator = coordinator,
                result = result
            )
        }
    }
}
