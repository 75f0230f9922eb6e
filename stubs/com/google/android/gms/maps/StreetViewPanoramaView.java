// Stand-in for the Google Maps SDK (play-services-maps, not served on Maven Central): a panorama view that draws nothing; it hands out one panorama made from its options.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class StreetViewPanoramaView extends FrameLayout {
    private final StreetViewPanorama panorama;

    public StreetViewPanoramaView(Context context, StreetViewPanoramaOptions options) {
        super(context);
        panorama = new StreetViewPanorama(options);
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        post(() -> callback.onStreetViewPanoramaReady(panorama));
    }
}
