package app.trip.alerts

/**
 * Example: items [a, a, b] with excluded {c} gives SyncStateAnnounce({a, b}).
 */
class PaymentFailureTripIdDiffLambda(val items: List<String>, val excluded: Set<String>) {
    // Announces the trip ids that are not excluded, otherwise stays idle.
    operator fun invoke(): PrebookingAnnounceSource.SyncState =
        (items - excluded).toSet()
            .takeIf { it.isNotEmpty() }
            ?.let { PrebookingAnnounceSource.SyncState.SyncStateAnnounce(it) }
            ?: PrebookingAnnounceSource.SyncState.SyncStateIdle
}
