// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): a renderer with no drawing; picks a renderer; the stand-in has one, and reports the one asked for.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null) callback.onMapsSdkInitialized(preferredRenderer == null ? Renderer.LATEST : preferredRenderer);
        return 0;
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
