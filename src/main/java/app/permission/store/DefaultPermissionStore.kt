/*
 * Caches the status of each required permission type, read from the context, and mirrors it as a
 * set of Permission values in a state flow. updatePermissions re-reads the given types, replaces
 * both the map and the flow value, and returns only those types. refresh does the same for every
 * required type.
 */
package app.permission.store

import android.content.Context
import app.permission.Permission
import app.permission.PermissionState
import app.permission.PermissionType
import kotlinx.coroutines.flow.MutableStateFlow
import permission.getPermissionStatus

/**
 * Default implementation of PermissionStore that caches permission states
 * and provides them as a flow for reactive updates.
 */
class DefaultPermissionStore(
    private val context: Context
) : PermissionStore {

    private val permissionStatesFlow: MutableStateFlow<Set<Permission>>

    // Initialize state map with all required permission types
    private var stateMap: Map<PermissionType, PermissionState> = PermissionType.requiredPermissions()
        .associateWith { context.getPermissionStatus(it) }

    init {
        permissionStatesFlow = MutableStateFlow(stateMap.toPermissionStates())
    }

    private fun Map<PermissionType, PermissionState>.toPermissionStates() =
        entries.map { Permission(it.key, it.value) }.toSet()

    /**
     * Synchronized so that two concurrent updates cannot overwrite each other's map changes.
     */
    @Synchronized
    override fun updatePermissions(permissionTypes: Set<PermissionType>): Set<Permission> {
        // Works on a copy and then swaps it in whole. Types outside the required set are added as
        // new keys.
        val currentStates = stateMap.toMutableMap()
        
        permissionTypes.forEach { type ->
            currentStates[type] = context.getPermissionStatus(type)
        }
        
        stateMap = currentStates
        permissionStatesFlow.value = stateMap.toPermissionStates()
        
        // Returns only the requested types. Asking for one type gives a one-element set, while the
        // flow keeps all of them.
        return stateMap
            .filterKeys { permissionTypes.contains(it) }
            .toPermissionStates()
    }

    override fun getPermissionStates(): MutableStateFlow<Set<Permission>> = permissionStatesFlow

    override fun refresh() {
        updatePermissions(PermissionType.requiredPermissions())
    }
}
