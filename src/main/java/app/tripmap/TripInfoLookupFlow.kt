/*
 * Maps each trip request data emission to a bounds result by calling calculateBounds on the
 * use-case bundle's getZoomDataForStopsOrStopAreas. A null input is passed on as null without
 * calling the calculator. A new private collector is built for each collect call, and each emit
 * waits until the downstream collector has taken the value.
 */
package app.tripmap

import app.tripmap.TripBoundsCalculator.Request as TripRequestData
import app.tripmap.TripBoundsCalculator.Result as TripRequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow transform that maps [TripRequestData] to [TripRequestResult].
 *
 */
internal class TripInfoLookupFlow(
    private val upstream: Flow<TripRequestData?>,
    private val tripRequestMapper: TripMapUseCases,
) : Flow<TripRequestResult?> {

    override suspend fun collect(collector: FlowCollector<TripRequestResult?>) {
        upstream.collect(
            TripInfoLookupCollector(
                downstream = collector,
                tripRequestMapper = tripRequestMapper,
            ),
        )
    }

    private class TripInfoLookupCollector(
        private val downstream: FlowCollector<TripRequestResult?>,
        private val tripRequestMapper: TripMapUseCases,
    ) : FlowCollector<TripRequestData?> {

        /**
         * The bounds calculation runs inside emit, before the downstream emit, so the upstream
         * waits for both.
         */
        override suspend fun emit(value: TripRequestData?) =
            downstream.emit(
                value
                    ?.let { tripRequestMapper.getZoomDataForStopsOrStopAreas.calculateBounds(it) },
            )
    }
}
