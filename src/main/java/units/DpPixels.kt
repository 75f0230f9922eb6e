package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** This size in whole pixels at the screen's density. */
@Composable
fun Dp.toPixels(): Int = with(LocalDensity.current) { roundToPx() }
