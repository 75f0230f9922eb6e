package app.tripmap

import app.tripmap.TripBoundsCalculator.BoundsRequest
import app.tripmap.TripBoundsCalculator.BoundsResult
import uj0.f_2
import uj0.g_2

/**
 * Maps every upstream request to its zoom data, or to null when there is no request.
 */
class TripZoomDataFlow(
  private val upstream: f_2<BoundsRequest?>,
  private val owner: TripZoomDependencies,
) : f_2<BoundsResult?> {
  /**
   * Each request is mapped as it arrives, so results come out in the same order as the requests.
   */
  override suspend fun b(collector: g_2<BoundsResult?>) {
    upstream.b(
      object : g_2<Any?> {
        override suspend fun a(it: Any?) {
          // The value arrives untyped; a non-null value that is not a BoundsRequest makes this
          // cast throw.
          val it = it as BoundsRequest?
          var result: BoundsResult? = null
          // A null request skips the calculator and forwards null.
          if (it != null) {
            result = owner.getZoomDataForStopsOrStopAreas.calculateBounds(it)
          }
          collector.a(result)
        }
      }
    )
  }
}
