/*
 * Injection type BaseTripMapFragment casts its component to for TripMapFragment.
 */
package tripmap;

import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment;

public interface TripMapComponent {
  void inject(TripMapFragment fragment);
}
