/*
 * Builds a ComposeView for a Fragment that wraps the content in AppTheme. When enabled is true it
 * uses a light color scheme; otherwise it uses the default theme.
 */
package compose.fragment

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.theme.MaterialTheme.AppTheme
import app.theme.LightColorSchemes

/**
 * Creates a ComposeView that hosts a composable element in a Fragment.
 */
fun Fragment.createComposeView(
    enabled: Boolean = false,
    elevation: Float? = null,
    content: @Composable () -> Unit,
): ComposeView =
    ComposeView(requireContext()).apply {
        id = View.generateViewId()

        // Elevation is set only when one is given, so a null leaves the view's default.
        if (elevation != null) {
            this.elevation = elevation
        }

        // The composition is disposed when the view tree's lifecycle owner is destroyed, which
        // follows the Fragment's view rather than the Fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            if (enabled) {
                AppTheme(colors = LightColorSchemes.create()) { content() }
            } else {
                AppTheme { content() }
            }
        }
    }
