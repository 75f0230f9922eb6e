/*
 * Names external Android apps by package name, and builds ACTION_VIEW intents for two of them.
 * Each intent is pinned to its app's package with setPackage, so the system resolves it only to
 * that app. The type is sealed with data objects, so a when over ExternalApp can be exhaustive.
 */
package externalapps

import android.content.Intent
import android.net.Uri
import io.jallalio.neptune.contract.model.Location

sealed class ExternalApp(val packageName: String) {

    data object GoogleMaps : ExternalApp("com.google.android.apps.maps") {
        /**
         * The coordinates are interpolated as plain strings. For example, lat 53.55 and lon 9.99
         * give google.navigation:q=53.55,9.99&mode=w.
         */
        fun createNavigationIntent(destination: Location): Intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "google.navigation:q=${destination.lat},${destination.lon}&mode=w",
                ),
            ).setPackage(packageName)
    }

    data object Lazarillo : ExternalApp("com.lazarillo") {
        /**
         * appendQueryParameter encodes each value, so a name containing spaces or & stays a single
         * parameter.
         */
        fun createShareIntent(
            destination: Location,
            name: String,
        ): Intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://lazarillo.app.link/share")
                    .buildUpon()
                    .appendQueryParameter("latLng", "${destination.lat},${destination.lon}")
                    .appendQueryParameter("source", "MOIA")
                    .appendQueryParameter("name", name)
                    .build(),
            ).setPackage(packageName)
    }

    data object GooglePdfViewer : ExternalApp("com.google.android.apps.pdfviewer")

    data object GooglePlay : ExternalApp("com.android.vending")

    data object MoiaNeptune : ExternalApp("io.jallalio.neptune")
}
