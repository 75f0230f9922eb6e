package app.trip.alerts

/**
 * Example: items [a, b, a] with excluded {b} gives Announced({a}).
 */
class TripIdDiffLambda(val items: List<String>, val excluded: Set<String>) {
    // Announces the trip ids that are not excluded, otherwise stays idle.
    operator fun invoke(): PrebookingStateProvider.PrebookingState =
        (items - excluded).toSet()
            .takeIf { it.isNotEmpty() }
            ?.let { PrebookingStateProvider.PrebookingState.Announce(it) }
            ?: PrebookingStateProvider.PrebookingState.Idle

}
