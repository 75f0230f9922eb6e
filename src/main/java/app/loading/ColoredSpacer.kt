package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors

/**
 * A full-width band of [color], [height] tall, inset by [startPadding] at the start: the divider
 * between sections (1.dp) or a wider separating band.
 */
@Composable
fun ColoredSpacer(
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.accessoryReduced,
    height: Dp = 1.dp,
    startPadding: Dp = 0.dp,
) {
    Spacer(
        modifier
            .padding(start = startPadding)
            .fillMaxWidth()
            .height(height)
            .background(color)
    )
}
