/*
 * Turns a stream of nullable bounds requests into a stream of bounds results, computing each
 * result through the injected calculator as the request arrives.
 */
package app.tripmap

import app.tripmap.TripBoundsCalculator.Request as BoundsRequest
import app.tripmap.TripBoundsCalculator.Result as BoundsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every upstream request to its zoom data, or to null when there is no request.
 */
class TripZoomDataFlow(
  private val upstream: Flow<BoundsRequest?>,
  private val owner: TripZoomDependencies,
) : Flow<BoundsResult?> {
  override suspend fun collect(collector: FlowCollector<BoundsResult?>) {
    upstream.collect(
      object : FlowCollector<Any?> {
        override suspend fun emit(it: Any?) {
          val it = it as BoundsRequest?
          var result: BoundsResult? = null
          // A null request skips the calculator and emits null downstream, so each upstream item
          // yields exactly one emission.
          if (it != null) {
            result = owner.getZoomDataForStopsOrStopAreas.calculateBounds(it)
          }
          collector.emit(result)
        }
      }
    )
  }
}
