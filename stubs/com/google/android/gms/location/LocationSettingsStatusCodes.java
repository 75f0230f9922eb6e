// Stand-in for the Fused Location Provider (play-services-location, not served on Maven Central):
// status codes of a failed settings check (same values as the real library).
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
