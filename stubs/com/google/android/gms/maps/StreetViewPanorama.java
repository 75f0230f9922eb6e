// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): a panorama with no imagery; it keeps its place and gesture settings.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewPanorama {
    private final StreetViewPanoramaLocation location;
    private boolean panningGesturesEnabled = true;
    private boolean streetNamesEnabled = true;
    private boolean userNavigationEnabled = true;
    private boolean zoomGesturesEnabled = true;

    StreetViewPanorama(StreetViewPanoramaOptions options) {
        // Uses the requested point itself with an empty panorama ID whenever a position was set
        // and ignores the source, while the SDK moves to the nearest panorama found and reports
        // null when there is none.
        this.location = options.getPosition() == null ? null : new StreetViewPanoramaLocation(options.getPosition(), "");
    }

    public StreetViewPanoramaLocation getLocation() {
        return location;
    }

    public void setPanningGesturesEnabled(boolean enabled) {
        panningGesturesEnabled = enabled;
    }

    public boolean isPanningGesturesEnabled() {
        return panningGesturesEnabled;
    }

    public void setStreetNamesEnabled(boolean enabled) {
        streetNamesEnabled = enabled;
    }

    public boolean isStreetNamesEnabled() {
        return streetNamesEnabled;
    }

    public void setUserNavigationEnabled(boolean enabled) {
        userNavigationEnabled = enabled;
    }

    public boolean isUserNavigationEnabled() {
        return userNavigationEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
