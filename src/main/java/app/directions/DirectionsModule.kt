/*
 * Dagger module that supplies the state-layer DirectionsRepository, built from dependencies the
 * graph provides.
 */
package app.directions

import directions.DirectionsRepository as CalculateDirectionsClient
import app.directions.state.DirectionsRepository
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher

@Module
class DirectionsModule {

 /**
  * The client parameter is the other DirectionsRepository class, aliased on import so both types
  * fit in one file.
  */
 @Provides
 fun provideDirectionsRepository(
  calculateDirectionsClient: CalculateDirectionsClient,
  defaultDispatcher: CoroutineDispatcher,
 ): DirectionsRepository {
  return DirectionsRepository(calculateDirectionsClient, defaultDispatcher)
 }
}
