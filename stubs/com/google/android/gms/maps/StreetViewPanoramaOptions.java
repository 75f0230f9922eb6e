// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): the options a Street View panorama opens with.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewPanoramaOptions {
    private LatLng position;
    private StreetViewSource source = StreetViewSource.DEFAULT;

    public StreetViewPanoramaOptions position(LatLng position, StreetViewSource source) {
        this.position = position;
        this.source = source;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public StreetViewSource getSource() {
        return source;
    }
}
