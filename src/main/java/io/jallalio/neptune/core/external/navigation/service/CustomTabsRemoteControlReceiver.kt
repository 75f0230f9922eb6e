/*
 * Opens a URL in a browser custom tab when a broadcast arrives, reusing the session held by the
 * injected CustomTabsConnection. The URL comes from the intent data, and the browser is the
 * package from findPreferredBrowser. Optional settings come from the "EXTRA_WEB_OPTIONS" bundle
 * and become a WebOptions that is passed to buildCustomTabsIntent. Without that bundle, no options
 * are passed at all.
 */
package io.jallalio.neptune.core.external.navigation.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.browser.buildCustomTabsIntent
import app.browser.findPreferredBrowser
import customtabs.BroadcastReceiverBase
import customtabs.CustomTabsConnection
import externalapps.WebOptions
import javax.inject.Inject

class CustomTabsRemoteControlReceiver : BroadcastReceiverBase() {

    /**
     * lateinit, so reading it before it has been injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var customTabsConnection: CustomTabsConnection

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A null context or intent makes the broadcast a silent no-op.
        if (context != null && intent != null) {
            // Nothing is launched unless all three are present: a session, a preferred browser
            // package and the intent's data URI.
            customTabsConnection.session?.let { session ->
                context.findPreferredBrowser()?.let { packageName ->
                    intent.data?.let { url ->
                        val optionsBundle = intent.getBundleExtra("EXTRA_WEB_OPTIONS")

                        // These defaults apply when the bundle exists but lacks the related keys.
                        var actionButton: WebOptions.ActionButton? = null
                        var showTitle: Boolean = true

                        if (optionsBundle != null) {
                            // All four keys must be present to build a button. If any one is
                            // missing, no action button is set, but the title flag is still read.
                            if (optionsBundle.containsKey("ACTION_BUTTON_DESCRIPTION")
                                && optionsBundle.containsKey("ACTION_BUTTON_ICON")
                                && optionsBundle.containsKey("ACTION_BUTTON_ICON_TINT")
                                && optionsBundle.containsKey("ACTION_BUTTON_DESTINATION")
                            ) {
                                val actionButtonDescription =
                                    optionsBundle.getInt("ACTION_BUTTON_DESCRIPTION")
                                val actionButtonIcon =
                                    optionsBundle.getInt("ACTION_BUTTON_ICON")
                                val actionButtonIconTint =
                                    optionsBundle.getInt("ACTION_BUTTON_ICON_TINT")
                                val actionButtonDestinationUrl =
                                    Uri.parse(optionsBundle.getString("ACTION_BUTTON_DESTINATION"))
                                actionButton = WebOptions.ActionButton(
                                    actionButtonDescription,
                                    actionButtonIcon,
                                    actionButtonIconTint,
                                    actionButtonDestinationUrl,
                                )
                            }

                            // A missing SHOW_TITLE key yields true, the same as the default above.
                            showTitle =
                                optionsBundle.getBoolean("SHOW_TITLE", true)
                        }

                        // Without web options in the intent no options are passed on
                        val options = if (optionsBundle != null) {
                            WebOptions(
                                actionButton = actionButton,
                                showTitle = showTitle,
                            )
                        } else {
                            null
                        }

                        // This local name hides the received broadcast intent, so from here on
                        // intent refers to the custom tabs intent.
                        val intent = context.buildCustomTabsIntent(
                            packageName = packageName,
                            session = session,
                            webOptions = options,
                        )
                            .apply { this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                        intent.launchUrl(context, url)
                    }
                }
            }
        }
    }
}
