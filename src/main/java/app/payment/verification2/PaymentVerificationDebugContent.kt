/*
 * Composable destination content that ignores its animation scope and back-stack entry and shows
 * Screen with the navigate-up callback it was given.
 */
package app.payment.verification2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.payment.verification.debug.ui.Screen

/**
 * Being of the composable lambda type, an instance can be passed directly as destination content.
 */
public class PaymentVerificationDebugContent(
    private val onNavigateUp: () -> Unit,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(innerScope: AnimatedContentScope, it: NavBackStackEntry) {
        Screen(
            onNavigateUp = onNavigateUp
        )
    }
}
