/*
 * Callable composable content for the referral overview fragment. It renders ReferralProgramRoute
 * with the default view model and routes the screen's up navigation to the fragment's
 * NavController.
 */
package app.referral2

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.NavHostFragment
import io.jallalio.neptune.feature.referral.program.ui.overview.ReferralProgramOverviewFragment

// Content function for the Referral Program screen
class ReferralContentLambda(private val fragment: ReferralProgramOverviewFragment) {
    @Composable
    operator fun invoke() {
        ReferralProgramScreen.ReferralProgramRoute(
            onNavigateUp = { NavHostFragment.findNavController(fragment).navigateUp() },
        )
    }
}
