/*
 * Turns repository events into a force-update state that others read as a StateFlow.
 * startObserving launches a collection of repository.events on a default-dispatcher scope, and
 * applyCheckResult maps each event to a ForceUpdateState written to stateFlow. A ConfigFetched
 * event also launches a ScheduledRecheckJob that re-applies the same event once the nearest future
 * scheduled update time arrives. refresh asks the repository to fetch but writes no state itself.
 */
package app.forceupdate

import app.auth.flow.createCoroutineScope
import forceupdatedata.ForceUpdateRepository
import forceupdatemodel.ForceUpdateEvent
import forceupdatemodel.ForceUpdateState
import app.forceupdate2.ForceUpdateKeys
import forceupdateusecase.GetDurationUntilForceUpdate
import forceupdateusecase.IsForceUpdateRequired
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger

internal class ForceUpdateCoordinator(
    // region dependencies
    private val repository: ForceUpdateRepository,
    private val isForceUpdateRequired: IsForceUpdateRequired,
    internal val getDurationUntilForceUpdate: GetDurationUntilForceUpdate,
    defaultDispatcher: CoroutineDispatcher
    // endregion
) : ForceUpdateManager {
    
    // region state
    private val scope = defaultDispatcher.createCoroutineScope()
    /**
     * Starts at Loading, so readers that filter for Checked, as ObserveForceUpdateState does, see
     * nothing until a config has been evaluated.
     */
    private val stateFlow: MutableStateFlow<ForceUpdateState> = MutableStateFlow(ForceUpdateState.Loading)
    // endregion
    
    // region ForceUpdateManager implementation
    
    override fun startObserving() {
        // Each call launches another collector on the same scope, so calling it twice maps every
        // event twice.
        scope.launch {
            ForceUpdateCheckJob(coordinator = this@ForceUpdateCoordinator).run()
        }
    }
    
    override suspend fun refresh() {
        // Nothing is written to the state here; the state changes only through events collected in
        // startObserving.
        repository.fetch()
    }
    
    override val state: StateFlow<ForceUpdateState>
        get() = stateFlow
    // endregion
    
    private class ForceUpdateCheckJob(private val coordinator: ForceUpdateCoordinator) {
        
        suspend fun run() {
            // Suspends while the events flow stays open, handing each event to the collector in
            // order.
            coordinator.repository.events.collect(
                ForceUpdateResultCollector(coordinator = coordinator)
            )
        }
        
        private class ForceUpdateResultCollector(
            private val coordinator: ForceUpdateCoordinator
        ) : FlowCollector<ForceUpdateEvent> {
            
            override suspend fun emit(value: ForceUpdateEvent) {
                // The recheck runs in its own coroutine so its delay does not hold up later
                // events; the current result is still applied immediately below.
                if (value is ForceUpdateEvent.ConfigFetched) {
                    coordinator.scope.launch {
                        ScheduledRecheckJob(coordinator = coordinator, result = value).run()
                    }
                }
                applyCheckResult(coordinator = coordinator, result = value)
            }
        }
    }
    
    companion object {
        
        /**
         * ScheduledRecheckJob calls this again with the same ConfigFetched event after waiting, so
         * the decision is recomputed against the clock at that later moment.
         */
        internal fun applyCheckResult(coordinator: ForceUpdateCoordinator, result: ForceUpdateEvent) {
            val state = when (result) {
                is ForceUpdateEvent.Started -> ForceUpdateState.Loading
                is ForceUpdateEvent.Reset -> ForceUpdateState.Idle
                is ForceUpdateEvent.ConfigFetched -> { // Config fetched -> check if force update is required.
                    val config = result.forceUpdateConfig
                    val check = coordinator.isForceUpdateRequired
                    val settings = check.settings
                    val isRequired =
                        if (!check.isForceUpdateEnabled && !settings.get(ForceUpdateKeys.forceUpdateActivated)) {
                            Logger.info("Force update not allowed.")
                            false
                        } else {
                            val versionConfig = check.versionConfig
                            val mustUpdate =
                                if (versionConfig.versionCode < config.requiredMinimumVersionCode) {
                                    true
                                } else {
                                    // Scheduled updates are ignored while the grace period is running.
                                    val graceStart = check.gracePeriodStart.get()
                                    // Example: a grace start of 1,000,000 ms with
                                    // gracePeriodMinutes 10 gives 1,600,000 ms, and the grace
                                    // period holds while now is before that; a null start means no
                                    // grace period.
                                    val inGracePeriod =
                                        graceStart != null &&
                                            TimeUnit.MINUTES.toMillis(settings.get(ForceUpdateKeys.gracePeriodMinutes)) +
                                            graceStart.toLong() > check.clock.now().time
                                    if (!inGracePeriod) {
                                        val now = check.clock.now()
                                        config.scheduledUpdates
                                            .filter {
                                                // A scheduled update counts only once its timestamp
                                                // has passed and the running version is below the
                                                // version it requires.
                                                it.timestamp < now &&
                                                    versionConfig.versionCode < it.requiredVersionCode
                                            }
                                            .any { update ->
                                                update.versionsRequireUpdate.isEmpty() ||
                                                    update.versionsRequireUpdate.any { versionConfig.versionCode == it }
                                            }
                                    } else {
                                        false
                                    }
                                }
                            if (mustUpdate) {
                                // Persisting the flag keeps later checks running and leaves them
                                // able to force the update even if isForceUpdateEnabled becomes
                                // false.
                                settings.set(ForceUpdateKeys.forceUpdateActivated, true)
                            }
                            mustUpdate
                        }
                    if (isRequired) {
                        Logger.info("Force update required.")
                        ForceUpdateState.Checked.Required
                    } else {
                        Logger.info("No force update required.")
                        ForceUpdateState.Checked.NotRequired
                    }
                }
                is ForceUpdateEvent.Failed -> {
                    Logger.error("Check force update failed.")
                    ForceUpdateState.Error
                }
            }
            // StateFlow skips emission when the new value equals the current one, so repeating an
            // identical state does not notify collectors again.
            coordinator.stateFlow.value = state
        }
    }
}
