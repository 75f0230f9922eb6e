/*
 * Composable content for the registration fragment. When composition cannot skip, it renders
 * RegistrationScreen with a URL opener built on fragment.webNavigator, a help opener and a back
 * action, each built from the fragment.
 */
package app.loyalty6

import androidx.compose.runtime.Composer
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationFragment
import io.jallalio.neptune.feature.loyalty.scene.registration.RegistrationScreen

class LoyaltyRegistrationContent2(
    private val fragment: LoyaltyRegistrationFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        defaultFlags: Int,
    ) {
        // Skips when nothing changed since the last composition
        if ((defaultFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new set of callback objects is created on every composition that does not skip.
            RegistrationScreen(
                null,
                OpenUrlReference(fragment.webNavigator),
                HelpUrlOpener(fragment),
                NavigateBackAction(fragment),
                composer,
                0,
                1,
            )
        }
    }
}
