/*
 * Returns a composable lambda that passes every argument in the same order to DebugActionRow, so
 * the row can be built once and rendered later with both click callbacks.
 */
package debugmenu

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugActionRow

fun actionRowContent(
    modifier: Modifier,
    title: String,
    subtitle: String,
    enabled: Boolean,
    iconRes: Int,
    value: String,
    onClick: Function0<Unit>,
    onLongClick: Function0<Unit>
): @Composable () -> Unit =
    @Composable {
      DebugActionRow(modifier, title, subtitle, enabled, iconRes, value, onClick, onLongClick)
    }
