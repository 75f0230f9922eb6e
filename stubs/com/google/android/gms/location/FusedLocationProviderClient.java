// Stand-in for the Fused Location Provider (play-services-location, not served on Maven Central):
// a device with no GPS. Its position is set with setDeviceLocation (by a test or a debug tool) and
// is delivered to every registered callback on the callback's looper; until then no fix arrives.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FusedLocationProviderClient {
    private final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();
    private Location deviceLocation;

    FusedLocationProviderClient() {
    }

    public synchronized Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        callbacks.put(callback, looper);
        if (deviceLocation != null) deliver(callback, looper, deviceLocation);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }

    public synchronized Task<Location> getLastLocation() {
        return Tasks.forResult(deviceLocation);
    }

    /** Moves the stand-in device to the given position. */
    public synchronized void setDeviceLocation(Location location) {
        deviceLocation = location;
        for (Map.Entry<LocationCallback, Looper> entry : callbacks.entrySet()) {
            deliver(entry.getKey(), entry.getValue(), location);
        }
    }

    private static void deliver(LocationCallback callback, Looper looper, Location location) {
        LocationResult result = LocationResult.create(Collections.singletonList(location));
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> callback.onLocationResult(result));
    }
}
