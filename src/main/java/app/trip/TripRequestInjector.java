/*
 * Contract HiltTripRequestFragment casts its component to, passing the fragment to inject.
 */
package app.trip;

import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestFragment;

public interface TripRequestInjector {
	void inject(TripRequestFragment fragment);
}
