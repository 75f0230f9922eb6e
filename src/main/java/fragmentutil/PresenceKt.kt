package fragmentutil

/**
 * Whether the looked-up value (a fragment found by tag) is there.
 */
fun Any?.isPresent(): Boolean = this != null
