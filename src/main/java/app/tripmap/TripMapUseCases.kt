/*
 * Groups the repositories, zoom helpers and dispatcher used by trip map steps. OrderStopsLambda
 * reads its createZoomToBounds from here.
 */
package app.tripmap

import app.obmeria.BookingRepository
import app.altatro.ZenteVanStateRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class TripMapUseCases(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val zalroNorRepository: BookingRepository,
    val tripMapStateRepository: TripMapStateRepository,
    val getZoomDataForStopsOrStopAreas: TripBoundsCalculator,
    val createZoomToBounds: CreateZoomToBounds,
    val defaultDispatcher: CoroutineDispatcher,
)
