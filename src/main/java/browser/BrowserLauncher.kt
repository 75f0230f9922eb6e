/*
 * Contract for opening a URL, given directly or as a string resource.
 */
package browser

import androidx.annotation.StringRes
import externalapps.WebOptions

interface BrowserLauncher {
    fun launchFromResource(@StringRes urlRes: Int, options: WebOptions?)
    fun launchUrl(url: String, options: WebOptions?)
}
