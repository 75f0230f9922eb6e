/*
 * Caches walking-direction results in a state flow keyed by start, destination and profile,
 * computing missing entries in the background. calculate returns early for keys already present;
 * otherwise it launches a coroutine on the repository's own scope that asks the injected client.
 * On success the result is added through a compare-and-set retry loop, while errors are only
 * logged and leave no entry. Observers read the map through getDirections, and reset cancels
 * pending work and empties the map.
 */
package app.directions.state

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import directions2.CalculateDirections as CalculateDirections2
import directions2.DirectionsResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import brarora.WalkingDirectionsCacheKey

class DirectionsRepository(
    private val calculateDirectionsClient: directions.DirectionsRepository,
    defaultDispatcher: CoroutineDispatcher,
) : DirectionsStore {

    private val scope = createCoroutineScope(defaultDispatcher)

    private val directions = MutableStateFlow(mapOf<WalkingDirectionsCacheKey, DirectionsResult>())

    override fun calculate(calculateDirections: CalculateDirections2) {
        val directionsCacheKey = calculateDirections.cacheKey()

        // A key is present only after a success, so a key whose request failed is requested again
        // on the next call.
        if (directionsCacheKey in directions.value) {
            return
        }

        scope.launch {
            val result = calculateDirectionsClient.calculateDirections(calculateDirections)
            when (result) {
                is DirectionsResult.Success -> {
                    // Retry until the update is not overwritten by a concurrent writer
                    while (true) {
                        // The new map is a copy of the snapshot, and compareAndSet fails if
                        // another coroutine replaced the value since it was read; the loop then
                        // re-reads so that neither write is lost.
                        val oldState = directions.value
                        val updatedDirections = oldState.toMutableMap().apply {
                            put(
                                calculateDirections.cacheKey(),
                                result
                            )
                        }

                        if (directions.compareAndSet(oldState, updatedDirections)) {
                            break
                        }
                    }
                }
                is DirectionsResult.DirectionsError -> {
                    Logger.log(
                        "Failed to calculate directions, calculateDirections=$calculateDirections, result=$result"
                    )
                }
            }
        }
    }

    override fun getDirections(): StateFlow<Map<WalkingDirectionsCacheKey, DirectionsResult>> = directions

    /**
     * Walking directions are cached by start, destination and profile.
     */
    private fun CalculateDirections2.cacheKey() = WalkingDirectionsCacheKey(start, destination, profile)

    override fun reset() {
        // cancelChildren stops launched jobs but leaves the scope itself active, so calculate
        // keeps working after a reset.
        scope.coroutineContext.cancelChildren()
        directions.value = mapOf()
    }
}
