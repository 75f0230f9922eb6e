/*
 * Dagger module that builds a CompositeGeocoder from a reverse geocoder, a web geocoding service
 * and a places repository, all taken from the graph.
 */
package app.trip.iotindicator

import app.geocoding.CompositeGeocoder
import address.search.places.PlacesRepository
import dagger.Module
import dagger.Provides
import geocode.api.GeocodingService
import geocoding.ReverseGeocoder

@Module
class PlacesRepositoryModule {

  /**
   * Has no scope annotation, so Dagger builds a new CompositeGeocoder for each injection.
   */
  @Provides
  fun providePlacesRepository(
    androidGeocoderClient: ReverseGeocoder,
    webGeocodingClient: GeocodingService,
    placesClient: PlacesRepository
  ): CompositeGeocoder =
    CompositeGeocoder(androidGeocoderClient, webGeocodingClient, placesClient)


}
