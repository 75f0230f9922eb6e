/*
 * Contract for exposing force-update state and triggering its observation and refresh.
 */
package app.forceupdate

import forceupdatemodel.ForceUpdateState
import kotlinx.coroutines.flow.StateFlow

interface ForceUpdateManager {
    
    fun startObserving()
    
    suspend fun refresh()
    
    val state: StateFlow<ForceUpdateState>
}
