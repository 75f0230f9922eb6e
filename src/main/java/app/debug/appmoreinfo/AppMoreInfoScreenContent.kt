package app.debug.appmoreinfo

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo.CopyOrShareAllButton

/**
 * Renders only the copy-or-share button, handing onUrlClick to it as onAction.
 */
class AppMoreInfoScreenContent(
    private val flags: Int,
    private val onUrlClick: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CopyOrShareAllButton(onAction = onUrlClick)
    }
}
