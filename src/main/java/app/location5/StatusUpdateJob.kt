/*
 * Publishes one availability state to the view model's subject, then locationState, then
 * latestState.
 */
package app.location5

import app.location4.LocationAvailability

internal class StatusUpdateJob(
    private val source: LocationViewModelImpl,
) : suspend (LocationAvailability) -> Unit {

    override suspend fun invoke(status: LocationAvailability) {
        source.statusSubject.onNext(status)
        source.locationState.value = status
        source.latestState.value = status
    }
}
