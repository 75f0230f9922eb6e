// Stand-in for the Fused Location Provider (play-services-location, not served on Maven Central):
// one stand-in device for the whole process.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private static final FusedLocationProviderClient FUSED = new FusedLocationProviderClient();
    private static final SettingsClient SETTINGS = new SettingsClient();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return FUSED;
    }

    public static SettingsClient getSettingsClient(Context context) {
        return SETTINGS;
    }
}
