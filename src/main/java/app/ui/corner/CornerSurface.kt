/*
 * Wraps a Material Surface that always fills the available width, rounds its corners according to
 * a CornerMode using a StepperDefaults.DefaultSize dp radius, takes its elevation from
 * ColorTokens.Black75, and defaults to the theme's default surface color.
 */
package app.ui.corner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.loading.StepperDefaults
import app.theme.MaterialTheme.LocalColors
import trip.overview.scene.ColorTokens

@Composable
internal fun CornerSurface(
    modifier: Modifier = Modifier,
    mode: CornerMode = CornerMode.All,
    color: Color = LocalColors.current.surfaceDefault,
    content: @Composable () -> Unit,
) =
    Surface(
        modifier.fillMaxWidth(),
        mode.toShape(),
        color,
        elevation = ColorTokens.Black75,
        content = content,
    )

/**
 * The four-argument RoundedCornerShape order is topStart, topEnd, bottomEnd, bottomStart, so
 * OnlyTop zeroes the last two and OnlyBottom the first two.
 */
private fun CornerMode.toShape(): Shape =
    when (this) {
      // The single-size form gives all four corners the same radius.
      CornerMode.All -> RoundedCornerShape(StepperDefaults.DefaultSize.dp)
      CornerMode.OnlyTop ->
          RoundedCornerShape(StepperDefaults.DefaultSize.dp, StepperDefaults.DefaultSize.dp, 0.dp, 0.dp)
      CornerMode.OnlyBottom ->
          RoundedCornerShape(0.dp, 0.dp, StepperDefaults.DefaultSize.dp, StepperDefaults.DefaultSize.dp)
    }
