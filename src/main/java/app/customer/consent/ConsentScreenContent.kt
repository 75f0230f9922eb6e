/*
 * Composes the marketing consent screen for its fragment by turning fragment services into plain
 * callbacks. URL clicks go to the fragment's navigator, back navigation pops the fragment's
 * NavController, and errors go through ShowErrorReference.
 */
package app.customer.consent

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingConsentScreen
import io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentFragment

class ConsentScreenContent(private val fragment: MarketingPermissionConsentFragment) {
	@Composable
	operator fun invoke() {
		val browserLauncher = fragment.navigator
		val urlOpener = OpenUrlReference(browserLauncher)

		val navController = fragment.findNavController()

		MarketingConsentScreen(
			onUrlClick = urlOpener,
			onNavigateBack = PopBackStackReference(navController),
			onShowError = ShowErrorReference(fragment),
		)
	}
}
