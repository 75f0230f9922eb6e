/*
 * Returns a composable lambda that renders DebugSectionTitle with the given modifier and title.
 */
package debugmenu

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugSectionTitle

fun sectionTitleContent(modifier: Modifier, title: String): @Composable () -> Unit =
    @Composable {
      DebugSectionTitle(modifier, title)
    }
