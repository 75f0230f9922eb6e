// Stand-in for the Fused Location Provider (play-services-location, not served on Maven Central):
// the answer of a satisfied settings check.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
