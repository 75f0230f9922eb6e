package app.debug.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import io.jallalio.neptune.shared.driver.tipping.debug.ui.DriverTippingDebugRoute

public class DebugTippingRoute(private val onDismiss: () -> Unit) {

    // Content of the navigation destination: the driver tipping debug screen
    public val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DriverTippingDebugRoute(onNavigateUp = onDismiss)
    }
}
