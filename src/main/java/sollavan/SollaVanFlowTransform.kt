/*
 * Pairs the prebooking flag with the service-area possibility, both unchanged, as a suspending
 * function object.
 */
package sollavan

import trip.booking.flow.TripPreferencesHolder.ServiceAreaPossibility

class SollaVanFlowTransform : suspend (Boolean, ServiceAreaPossibility) -> Pair<Boolean, ServiceAreaPossibility> {

    override suspend fun invoke(
        isPrebooking: Boolean,
        serviceAreaPossibility: ServiceAreaPossibility,
    ): Pair<Boolean, ServiceAreaPossibility> {
        // The flag comes first and the possibility second, the order SollaVanStateUpdater
        // destructures.
        return isPrebooking to serviceAreaPossibility
    }
}
