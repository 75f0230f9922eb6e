package app.features2

import kotlinx.coroutines.flow.Flow

/**
 * Tracks which features are available to the user.
 */
interface FeaturePermissions {
    /************************************** PUBLIC METHODS **************************************/

    /**
     * Refreshes local feature permission cache with underlying data source.
     */
    fun refreshPermissions()

    /**
     * Resets this instance, in particular cleans up any coroutines that may be currently running.
     */
    fun reset()

    /**
     * Observes the enabled state of the feature.
     */
    fun observeFeatureEnabled(): Flow<Boolean>
}
