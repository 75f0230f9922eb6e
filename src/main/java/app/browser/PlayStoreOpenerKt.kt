package app.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import androidx.core.net.toUri
import androidx.fragment.app.w_2
import app.util.android.PopupHelper
import externalapps.ExternalApp
import io.jallalio.neptune.R
import logging.Logger2

fun w_2.openInPlayStore(app: ExternalApp) {
    val marketUri = "market://details?id=${app.packageName}".toUri()
    val intent = Intent(ACTION_VIEW, marketUri)
    try {
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        Logger2.e(ex, "Could not open Google Play app, opening Google Play web...")
        val webUri = "https://play.google.com/store/apps/details?id=${app.packageName}".toUri()
        try {
            startActivity(Intent(ACTION_VIEW, webUri))
        } catch (ex: ActivityNotFoundException) {
            Logger2.e(ex, "Could not open URL $webUri.")
            // Reached only when neither URI has a handler; both failures are logged.
            PopupHelper.showDefaultErrorPopup(
                this,
                R.string.openUri_error_title,
                R.string.openUri_error_description,
            )
        }
    }
}
