/*
 * Callback that opens each given URL through the BrowserLauncher, passing null as the second
 * argument.
 */
package app.customer.consent

import browser.BrowserLauncher

class OpenUrlReference(private val browserLauncher: BrowserLauncher) : (String) -> Unit {
	override fun invoke(url: String) {
		browserLauncher.launchUrl(url, null)
	}
}
