/*
 * Adapts a BrowserLauncher to a URL callback, passing null as the second argument.
 */
package app.loyalty6

import browser.BrowserLauncher

internal class OpenUrlReference(private val receiver: BrowserLauncher) : (String) -> Unit {
  override fun invoke(url: String) {
    receiver.launchUrl(url, null)
  }
}
