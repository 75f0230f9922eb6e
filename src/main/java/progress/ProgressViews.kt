package progress

import android.view.View

/**
 * Readies a timeline bar that slides with every state (used by TripTimelineFragment):
 * it draws into its own layer, so moving it redraws nothing else.
 */
fun View.prepare() {
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
}
