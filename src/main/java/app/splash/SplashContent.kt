package app.splash

import androidx.compose.runtime.Composable
import io.jallalio.neptune.scene.renderSessionStartScreen

/**
 * Composable content that renders the session start screen.
 */
object SplashContent {
    /**
     * A lambda value, so it can be passed directly as composable content.
     */
    val content: @Composable () -> Unit = {
        renderSessionStartScreen()
    }
}
