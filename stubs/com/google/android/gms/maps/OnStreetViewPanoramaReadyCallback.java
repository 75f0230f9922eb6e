// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central).
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
