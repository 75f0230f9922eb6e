package debugmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugSectionTitle

/**
 * Must be invoked with an a0.d_2 receiver. That receiver is passed with Modifier to a0.d_2.b.
 */
fun sectionTitleItem(title: String): @Composable a0.d_2.() -> Unit =
    @Composable {
      DebugSectionTitle(a0.d_2.b(this, Modifier), title)
    }
