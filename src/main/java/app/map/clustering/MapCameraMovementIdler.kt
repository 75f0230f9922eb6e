package app.map.clustering

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MapCameraMovementIdler(
    mainDispatcher: CoroutineDispatcher
) {

    val scope = createCoroutineScope(mainDispatcher)

    /**
     * Set true by the idle coroutine after its delay, and false when that coroutine is cancelled.
     */
    var isIdling = false

    private var idleJob: Job? = null

    val idle: Boolean
        get() = isIdling

    /**
     * Counts the camera idle once it stays still for the idle coroutine's delay; a new start
     * cancels the previous countdown.
     */
    fun start(onIdle: () -> Unit) {
        cancel()
        idleJob = scope.launch { runMapCameraIdleCoroutine(this@MapCameraMovementIdler, onIdle) }
            .also { it.invokeOnCompletion(IdleCancellationHandler(this)) }
    }

    fun cancel() {
        idleJob?.cancel()
    }
}
