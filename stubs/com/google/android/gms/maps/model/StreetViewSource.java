// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): where Street View imagery may come from.
package com.google.android.gms.maps.model;

public final class StreetViewSource {
    public static final StreetViewSource DEFAULT = new StreetViewSource(0);
    public static final StreetViewSource OUTDOOR = new StreetViewSource(1);

    private final int type;

    private StreetViewSource(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type == 0 ? "DEFAULT" : "OUTDOOR";
    }
}
