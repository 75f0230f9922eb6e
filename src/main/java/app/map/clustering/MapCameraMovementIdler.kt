package app.map.clustering

import app.auth.flow.createCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher

class MapCameraMovementIdler(
    mainDispatcher: CoroutineDispatcher
) {

    val scope = createCoroutineScope(mainDispatcher)

    /**
     * Set true by the idle coroutine after its delay, and false when that coroutine is cancelled.
     */
    var isIdling = false
}
