// Stand-in for the Fused Location Provider (play-services-location, not served on Maven Central):
// receives location batches.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
