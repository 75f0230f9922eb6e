/*
 * Builds deep-link URL strings from the Context's scheme and host string resources plus one path
 * segment. The web variant always uses a fixed segment, and the internal one uses the caller's
 * path.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import io.jallalio.neptune.R

fun Context.buildAdyen3ds2Url(): String {
    val scheme = getString(R.string.deepLink_web_scheme)
    val host = getString(R.string.deepLink_web_host)
    val path = "adyen3ds2"

    return Uri.Builder()
        .scheme(scheme)
        .authority(host)
        .appendPath(path)
        .toString()
}

fun Context.buildInternalDeepLinkUrl(path: String): String {
    val scheme = getString(R.string.deepLink_internal_scheme)
    val host = getString(R.string.deepLink_internal_host)

    // appendPath encodes its segment, so a path such as "a/b" becomes the single segment "a%2Fb"
    // rather than two segments.
    return Uri.Builder()
        .scheme(scheme)
        .authority(host)
        .appendPath(path)
        .toString()
}
