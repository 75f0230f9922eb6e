package debugmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugSectionTitle

/**
 * Must be invoked with a LazyItemScope receiver; the title fills the list's width (a guess for the shortened call).
 */
fun sectionTitleItem(title: String): @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit =
    @Composable {
      DebugSectionTitle(Modifier.fillParentMaxWidth(), title)
    }
