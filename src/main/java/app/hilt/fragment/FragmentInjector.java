/*
 * Component contract that injects dependencies into a TripAlertsFragment.
 */
package app.hilt.fragment;

import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment;

public interface FragmentInjector {
    void inject(TripAlertsFragment alertsFragment);
}
