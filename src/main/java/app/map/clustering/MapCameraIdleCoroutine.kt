/*
 * Waits 100 ms, then marks the idler as idling and runs the idle callback; a cancellation during
 * the delay skips both.
 */
package app.map.clustering

import logging.Logger
import kotlinx.coroutines.delay

suspend fun runMapCameraIdleCoroutine(idler: MapCameraMovementIdler, onIdle: () -> Unit) {
    delay(100L)
    Logger.info("MapCameraMovementIdler - finished")
    idler.isIdling = true
    onIdle.invoke()
}
