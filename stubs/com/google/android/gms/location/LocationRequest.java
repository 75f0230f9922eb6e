// Stand-in for the Fused Location Provider (play-services-location, not served on Maven Central):
// how often location updates are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    private final long intervalMillis;
    private final long minUpdateIntervalMillis;

    private LocationRequest(long intervalMillis, long minUpdateIntervalMillis) {
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public static final class Builder {
        private final long intervalMillis;
        private long minUpdateIntervalMillis;

        /**
         * This stub stores any interval, even a negative one, unlike Play services, which rejects
         * a negative interval with IllegalArgumentException.
         */
        public Builder(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            this.minUpdateIntervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis, minUpdateIntervalMillis);
        }
    }
}
