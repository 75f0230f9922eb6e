// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): a renderer with no drawing; told when a map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
