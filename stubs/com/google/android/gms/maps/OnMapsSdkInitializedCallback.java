// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): a renderer with no drawing; told which renderer was set up.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
