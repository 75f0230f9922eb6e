/*
 * Runnable that calls the wrapper's optional touchListener with true when run.
 */
package map.touch

import io.jallalio.neptune.shared.map.view.MapTouchControlWrapper

class TouchCallbackRunnable(private val parent: MapTouchControlWrapper) : Runnable {
    override fun run() {
        parent.touchListener?.invoke(true)
    }
}
