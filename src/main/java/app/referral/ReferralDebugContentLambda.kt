/*
 * Builds a navigation destination's composable content that shows the referral program debug
 * screen and calls onBack for up navigation, ignoring the back stack entry.
 */
package app.referral

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.referral.program.debug.ui.ReferralProgramDebugScreen

fun referralDebugContent(
    onBack: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        ReferralProgramDebugScreen(onNavigateUp = onBack)
    }
