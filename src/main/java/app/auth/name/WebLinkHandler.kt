/*
 * Opens a tapped link through the fragment's webNavigator, passing the URL and null as the second
 * argument.
 */
package app.auth.name

import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameFragment

class WebLinkHandler(
    private val fragment: AuthenticationNameFragment
) : (String) -> Unit {

    override fun invoke(
        url: String
    ) = fragment.webNavigator.launchUrl(url, null)
}
