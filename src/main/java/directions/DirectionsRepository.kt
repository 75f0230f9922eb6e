/*
 * Contract that turns a domain directions request into a DirectionsResult;
 * DirectionsRepositoryImpl implements it over HTTP.
 */
package directions

import directions2.CalculateDirections as CalculateDirections2
import directions2.DirectionsResult

interface DirectionsRepository {
    suspend fun calculateDirections(input: CalculateDirections2): DirectionsResult
}
