package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/** A box that reports its measured height (absent: written from its callers). */
@Composable
fun MeasuredBox(
    modifier: Modifier = Modifier,
    onHeightChanged: (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.onSizeChanged { onHeightChanged(it.height) }) { content() }
}
