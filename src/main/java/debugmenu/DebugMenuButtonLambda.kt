/*
 * Wraps RestartRequiredSection in a composable lambda and passes onClick through unchanged.
 */
package debugmenu

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.RestartRequiredSection

fun restartRequiredSectionContent(onClick: Function0<Unit>): @Composable () -> Unit =
    @Composable {
      RestartRequiredSection(onClick)
    }
