/*
 * Keeps a local feature allowlist cache in step with the permissions repository and exposes it as
 * an enabled-state flow. refreshPermissions fetches unless the last successful update is under two
 * hours old or a config flag lifts that check. It stores the mapped features and only then records
 * the update time. reset cancels work in flight before clearing storage, and observers read
 * storage, not the repository.
 */
package app.features2

import app.feature.config.CustomerFeatures
import app.features.FeatureAllowlistResult
import app.result.Outcome
import app.auth.flow.createCoroutineScope
import app.preferences.TypedPreferences
import app.customer.flags.CustomerFeatureFlags
import customer.permissions.PermissionsRepository
import io.jallalio.protos.customer.featureallowlisting.customer.v1.Feature
import io.jallalio.protos.customer.featureallowlisting.customer.v1.GetPermissionsResult
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.storage.FeatureStorage
import logging.Logger
import app.config.SettingsReader
import util.time.ClockProvider

/**
 * Tracks which features are available to the user.
 */
class FeaturePermissionsManager(
    private val configProvider: SettingsReader,
    private val client: PermissionsRepository,
    private val storage: FeatureStorage,
    private val userPreferences: TypedPreferences,
    private val clockProvider: ClockProvider,
    defaultDispatcher: CoroutineDispatcher,
) : FeaturePermissions {

    /************************************** PRIVATE PROPERTIES **********************************/

    private val scope: CoroutineScope = defaultDispatcher.createCoroutineScope()

    /************************************** PUBLIC METHODS **************************************/

    /**
     * Refreshes local feature permission cache with underlying data source.
     */
    override fun refreshPermissions() {
        // The refresh runs asynchronously, so the call returns before the fetch or storage
        // finishes, and nothing in this method cancels an earlier refresh that is still running.
        scope.launch {
            if (!configProvider.readValue(CustomerFeatures.ignoreUpdateInterval)) {
                val lastUpdateTimestamp = userPreferences.getInstant(
                    key = CustomerFeatureFlags.allowlistLastUpdateTimestamp,
                    defaultValue = null,
                )
                val shouldUpdate = when {
                    lastUpdateTimestamp == null -> {
                        Logger.debug("Should update feature permissions as last update timestamp is not known")
                        true
                    }
                    else -> {
                        // Example: a last update at 10:00 gives an update time of 12:00; a check
                        // at exactly 12:00 does not refetch because the comparison is strict,
                        // while one at 12:01 does.
                        val updateTimestamp = lastUpdateTimestamp.plus(
                            2,
                            ChronoUnit.HOURS,
                        )
                        val currentTimestamp = clockProvider.clock.instant()
                        val shouldUpdate = currentTimestamp > updateTimestamp
                        Logger.debug("Checked if should update feature permissions, shouldUpdate=$shouldUpdate, updateTimestamp=$updateTimestamp, currentTimestamp=$currentTimestamp")
                        shouldUpdate
                    }
                }
                if (!shouldUpdate) {
                    return@launch
                }
            }
            val result = client.getPermissions()
            when (result) {
                is FeatureAllowlistResult.Success -> {
                    Logger.debug("Fetched feature permissions, result = $result")
                    // Copies id, name and description of each fetched feature into the message
                    // types that storage persists.
                    val storageResult = storage.store(
                        data = GetPermissionsResult(
                            features = result.features.map { feature ->
                                Feature(
                                    id = feature.id,
                                    name = feature.name,
                                    description = feature.description,
                                )
                            },
                        ),
                    )
                    // The timestamp is written only when storage succeeds, so a failed store keeps
                    // the old time and lets the next refresh retry without waiting out the
                    // interval.
                    when (storageResult) {
                        Outcome.Success -> {
                            val currentTimestamp = clockProvider.clock.instant()
                            userPreferences.putInstant(
                                key = CustomerFeatureFlags.allowlistLastUpdateTimestamp,
                                value = currentTimestamp,
                            )
                        }
                        Outcome.Error -> Logger.warn("Skipped storing last update timestamp due to error while storing update")
                    }
                    return@launch
                }
                is FeatureAllowlistResult.Failure -> {
                    // A failed fetch changes neither the stored features nor the timestamp, so the
                    // next refresh call fetches again.
                    Logger.warn("Failed to fetch feature permissions")
                }
            }
        }
    }

    /**
     * Resets this instance, in particular cleans up any coroutines that may be currently running.
     */
    override fun reset() {
        // Children are cancelled before the clear is launched so a refresh in flight is stopped
        // first; the scope itself is not cancelled, so later refresh calls still run.
        scope.coroutineContext.cancelChildren()
        scope.launch {
            storage.clear()
        }
    }

    /**
     * Observes the enabled state of the feature.
     */
    override fun observeFeatureEnabled(): FeatureEnabledFlow {
        // Each call builds a new flow over storage.observe() and fetches nothing, so observers see
        // cached values until refreshPermissions stores new ones.
        val flow = storage.observe()
        return FeatureEnabledFlow(upstream = flow, manager = this)
    }
}
