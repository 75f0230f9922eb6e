package sensor.util

import java.util.ArrayDeque

/**
 * Holds the velocity state.
 */
internal class VelocityState(
    /**
     * Previous velocity.
     */
    var previous: Float = 0f,
    /**
     * Latest velocity.
     */
    var latest: Float = 0f,
    /**
     * Recent velocity samples.
     */
    val samples: ArrayDeque<Float> = ArrayDeque(),
)
