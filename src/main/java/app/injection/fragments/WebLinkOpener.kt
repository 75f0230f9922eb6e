/*
 * Opens the given URL with the fragment's browserLauncher, passing null as the second argument.
 */
package app.injection.fragments

import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberFragment

internal class WebLinkOpener(
        private val fragment: AuthenticationPhoneNumberFragment,
) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.browserLauncher.launchUrl(url, null)
    }
}
