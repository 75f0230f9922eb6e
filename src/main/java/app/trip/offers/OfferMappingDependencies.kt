/*
 * Groups the services OfferItemsMapper draws on. The time-range helper, phase resolver and time
 * estimator feed each item's times. The mapper never reads the two repositories or the dispatcher.
 */
package app.trip.offers

import app.obmeria.BookingRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.estimation.ComputeTimeEstimation
import app.time.TemporalPhaseResolver
import app.time.ZonedDateTimeHelper
import app.altatro.ZenteVanStateRepository

class OfferMappingDependencies(
    val dateTimeHelper: ZonedDateTimeHelper,
    val temporalPhaseTimeHelper: TemporalPhaseResolver,
    val zalroNorRepository: BookingRepository,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val computeTimeEstimation: ComputeTimeEstimation,
    val defaultDispatcher: CoroutineDispatcher
) {
}
