/*
 * Holds the state shared by force-update enforcement: the current observation job, a
 * main-dispatcher scope and one destination listener. The lifecycle callbacks registered at
 * construction and that listener launch ObserveForceUpdateState jobs into scope and store them in
 * updateJob, which each of them replaces or cancels.
 */
package app.forceupdate

import android.app.Application
import app.auth.flow.createCoroutineScope
import app.idling.SwitchableIdlingResource
import app.navigation.scene.SceneNavigator
import core.di.BinaryRetained
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

internal class ForceUpdateController(
    internal val application: Application,
    internal val forceUpdateManager: ForceUpdateManager,
    internal val obveTecNavigator: SceneNavigator,
    mainDispatcher: CoroutineDispatcher,
    @param:BinaryRetained internal val activityIdlingResource: SwitchableIdlingResource
) {
    
    // Must add listener in onResume and remove listener in onPause.
    internal var updateJob: Job? = null
    
    internal val scope = mainDispatcher.createCoroutineScope()
    /**
     * A single listener instance is kept so the same object can be both added and later removed
     * from a NavController.
     */
    internal val backStackListener = ForceUpdateBackStackListener(controller = this)

    init {
        application.registerActivityLifecycleCallbacks(ForceUpdateLifecycleCallbacks(this))
    }
}
