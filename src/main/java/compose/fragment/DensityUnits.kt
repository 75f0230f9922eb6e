package compose.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/**
 * These read the current composition's density, so results follow the display they render on.
 */
@Composable
fun intToDp(int: Int): Float = LocalDensity.current.i0(int)

@Composable
fun dpToPx(dp: Float): Int = LocalDensity.current.M0(dp)

@Composable
fun spToDp(long: Long): Float = LocalDensity.current.T(long)
