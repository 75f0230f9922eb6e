/*
 * Waits for the first Checked value from the manager's state, skipping Loading, Idle and Error. A
 * Required value marks the idling resource busy and navigates to the force-update destination
 * using the application context; either Checked outcome then ends the observation.
 */
package app.forceupdate

import app.navigation.Destination
import forceupdatemodel.ForceUpdateState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

internal class ObserveForceUpdateState(private val controller: ForceUpdateController) {
    
    suspend fun observe() =
        controller.forceUpdateManager.state.filterIsInstance<ForceUpdateState.Checked>().collect(
            ForceUpdateStateCollector(controller = controller)
        )
    
    private class ForceUpdateStateCollector(
        private val controller: ForceUpdateController
    ) : FlowCollector<ForceUpdateState.Checked> {
        
        override suspend fun emit(value: ForceUpdateState.Checked) {
            if (value is ForceUpdateState.Checked.Required) {
                controller.activityIdlingResource.markBusy()
                controller.obveTecNavigator.navigate(
                    context = controller.application,
                    destination = Destination.ForceUpdate
                )
            }
            // The job running this collector is cancelled here, so collection stops after the
            // first Checked value until a later resume or destination change starts a new one.
            controller.updateJob?.cancel()
        }
    }
}
