package app.payment.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.feature.payment.data.debug.ui.PaymentDataDebugScreen

/** Content of the payment data debug destination. */
fun PaymentDebugComposable(
    onNavigateUp: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PaymentDataDebugScreen(onNavigateUp = onNavigateUp)
}
