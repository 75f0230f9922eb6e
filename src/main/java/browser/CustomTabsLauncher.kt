/*
 * Opens URLs in a Custom Tabs browser tied to one Activity, falling back to a plain view intent
 * and then to an error popup. Construction registers Application lifecycle callbacks that bind the
 * shared connection's service when that activity is created, and unbind and unregister when it is
 * destroyed. The bind therefore happens only if the launcher exists before the activity's creation
 * is dispatched. Both interface methods route through openUrl.
 */
package browser

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsClient
import app.browser.buildCustomTabsIntent
import app.browser.findPreferredBrowser
import app.util.android.PopupHelper.showErrorPopup
import customtabs.CustomTabsConnection
import externalapps.WebOptions
import io.jallalio.neptune.R
import logging.Logger
import ui.animation2.ActivityLifecycleCallbacksAdapter

class CustomTabsLauncher(
    private val activity: Activity,
    private val customTabsConnection: CustomTabsConnection,
) : BrowserLauncher {
    /**
     * Resolved once at construction and throws IllegalArgumentException if the activity has no
     * Application yet, because the callbacks must be registered there.
     */
    private val application: Application =
        requireNotNull(activity.application) { "Activity.application must be available" }

    init {
        // These callbacks fire for every activity in the app, so each handler first checks
        // identity against this launcher's activity.
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity == this@CustomTabsLauncher.activity) {
                    val context = activity.applicationContext
                    // Bind to the preferred browser's Custom Tabs service unless already bound
                    if (!customTabsConnection.isBound) {
                        val packageName = context.findPreferredBrowser()
                        if (packageName != null) {
                            // bindCustomTabsService reports whether binding succeeded; storing
                            // that result stops the destroy handler from unbinding a service that
                            // never bound.
                            customTabsConnection.isBound =
                                CustomTabsClient.bindCustomTabsService(context, packageName, customTabsConnection)
                        }
                    }
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity == this@CustomTabsLauncher.activity) {
                    val context = activity.applicationContext
                    if (customTabsConnection.isBound) {
                        context.unbindService(customTabsConnection)
                        customTabsConnection.isBound = false
                    }
                    // Unregistering once the activity is destroyed means the Application no longer
                    // holds this callback, launcher or activity.
                    application.unregisterActivityLifecycleCallbacks(this)
                }
            }
        })
    }

    override fun launchFromResource(@StringRes urlRes: Int, options: WebOptions?) {
        val url = activity.getString(urlRes)
        openUrl(activity, url, options)
    }

    override fun launchUrl(url: String, options: WebOptions?) {
        openUrl(activity, url, options)
    }

    /**
     * Both interface methods pass the constructor activity here. If no Custom Tabs browser is
     * found, packageName is null and opened becomes false, so an ACTION_VIEW intent is tried; if
     * nothing handles that either, an error popup is shown.
     */
    fun openUrl(activity: Activity, url: String, options: WebOptions?) {
        val session = customTabsConnection.session
        val packageName = activity.findPreferredBrowser()
        val uri = Uri.parse(url)
        // True only when the Custom Tabs launch completes without ActivityNotFoundException; a
        // missing package or a thrown exception both give false.
        val opened = packageName?.let {
            val customTabsIntent = activity.buildCustomTabsIntent(it, session, options)
            try {
                customTabsIntent.launchUrl(activity, uri)
                true
            } catch (e: ActivityNotFoundException) {
                Logger.e(e, "No Custom Tabs activity was found to open URI '$uri'.")
                false
            }
        } ?: run {
            Logger.d(Exception("No package was found with Custom Tabs support."))
            false
        }

        // Fall back to a plain ACTION_VIEW intent
        if (!opened) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Logger.e(e, "Could not open URL $uri.")
                activity.showErrorPopup(
                    R.string.openUri_error_title,
                    R.string.openUri_error_description
                )
            }
        }
    }
}
