// Stand-in for maps-compose's Street View composable (com.google.maps.android:maps-compose, which needs
// play-services-maps, not served on Maven Central): a StreetViewPanoramaView of the Maps stand-in, made
// from the caller's options, with the caller's gesture settings.
package com.google.maps.android.compose.streetview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.StreetViewPanoramaView

@Composable
fun StreetView(
    modifier: Modifier = Modifier,
    streetViewOptionsFactory: () -> StreetViewPanoramaOptions = { StreetViewPanoramaOptions() },
    isPanningGesturesEnabled: Boolean = true,
    isStreetNamesEnabled: Boolean = true,
    isUserNavigationEnabled: Boolean = true,
    isZoomGesturesEnabled: Boolean = true,
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> StreetViewPanoramaView(context, streetViewOptionsFactory()) },
        update = { view ->
            view.getStreetViewPanoramaAsync { panorama ->
                panorama.setPanningGesturesEnabled(isPanningGesturesEnabled)
                panorama.setStreetNamesEnabled(isStreetNamesEnabled)
                panorama.setUserNavigationEnabled(isUserNavigationEnabled)
                panorama.setZoomGesturesEnabled(isZoomGesturesEnabled)
            }
        },
    )
}
