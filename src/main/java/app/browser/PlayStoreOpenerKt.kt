/*
 * Opens an app's store listing, first through the market URI and then through the https store
 * page. If neither can be handled, it shows an error popup.
 */
package app.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.util.android.PopupHelper.showErrorPopup
import externalapps.ExternalApp
import io.jallalio.neptune.R
import logging.Logger

fun FragmentActivity.openInPlayStore(app: ExternalApp) {
    val marketUri = "market://details?id=${app.packageName}".toUri()
    val intent = Intent(ACTION_VIEW, marketUri)
    try {
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        // Only ActivityNotFoundException leads to the web fallback; other failures propagate to
        // the caller.
        Logger.e(ex, "Could not open Google Play app, opening Google Play web...")
        val webUri = "https://play.google.com/store/apps/details?id=${app.packageName}".toUri()
        try {
            startActivity(Intent(ACTION_VIEW, webUri))
        } catch (ex: ActivityNotFoundException) {
            Logger.e(ex, "Could not open URL $webUri.")
            // Reached only when no activity could handle either intent.
            showErrorPopup(
                R.string.openUri_error_title,
                R.string.openUri_error_description,
            )
        }
    }
}
