/*
 * Click callback that opens the localized registration help URL through the fragment's web
 * navigator, with null as the second argument.
 */
package app.loyalty6

import io.jallalio.neptune.R
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationFragment

internal class HelpUrlOpener(private val fragment: LoyaltyRegistrationFragment) : () -> Unit {
  override fun invoke() {
    fragment.webNavigator.launchUrl(fragment.getString(R.string.loyalty_registration_help_url_android), null)
  }
}
