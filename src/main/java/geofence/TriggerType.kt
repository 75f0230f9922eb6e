package geofence

/** What makes a geofence fire: entering it, leaving it or staying inside it. */
enum class TriggerType {
    ENTER,
    EXIT,
    DWELLING,
}
