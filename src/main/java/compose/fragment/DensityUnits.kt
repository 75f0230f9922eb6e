/*
 * Converts between pixels, dp and sp using the current composition's density.
 */
package compose.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun intToDp(int: Int): Float = with(LocalDensity.current) { int.toDp().value }

@Composable
fun dpToPx(dp: Float): Int = with(LocalDensity.current) { dp.dp.roundToPx() }

/**
 * The low 32 bits of the Long are read as a Float's bits and used as the sp amount.
 */
@Composable
fun spToDp(long: Long): Float = with(LocalDensity.current) { Float.fromBits(long.toInt()).sp.toDp().value }
