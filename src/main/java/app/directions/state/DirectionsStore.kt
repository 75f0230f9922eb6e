/*
 * Declares a store that starts direction calculations, exposes the results as an observable map by
 * cache key, and can clear them.
 */
package app.directions.state

import directions2.CalculateDirections as CalculateDirections2
import directions2.DirectionsResult
import kotlinx.coroutines.flow.StateFlow
import brarora.WalkingDirectionsCacheKey

interface DirectionsStore {
    fun calculate(calculateDirections: CalculateDirections2)
    fun getDirections(): StateFlow<Map<WalkingDirectionsCacheKey, DirectionsResult>>
    fun reset()
}
