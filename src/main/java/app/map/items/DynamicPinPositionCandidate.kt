package app.map.items

/**
 * A side for a pin and how many points to avoid lie on it; candidates compare by that count, so
 * the side with the most free room is the one with the fewest points.
 */
data class DynamicPinPositionCandidate(
    val pinType: PinType,
    val pointsInDirection: Int
) : Comparable<DynamicPinPositionCandidate> {

    override fun compareTo(other: DynamicPinPositionCandidate): Int =
        other.pointsInDirection.compareTo(pointsInDirection)
}
