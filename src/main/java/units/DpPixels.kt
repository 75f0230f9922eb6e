package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** This size in whole pixels at the screen's density. */
@Composable
fun Dp.toPixels(): Int = with(LocalDensity.current) { roundToPx() }

/** This many pixels as a size at the screen's density (for the trip sheet's address info cards). */
@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }
