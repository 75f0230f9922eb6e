/*
 * Waits 700 milliseconds, then sets pendingRestart to an Event carrying the restart-app effect.
 */
package io.jallalio.neptune.feature.debugmenu.scene.debugmenu

import app.util.event.Event
import kotlinx.coroutines.delay

suspend fun resetState(viewModel: DebugMenuViewModel, ) {
    delay(700L)
    viewModel.pendingRestart.value = Event(DebugMenuViewModel.Effect.RestartAppEvent)
}
