package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

/**
 * A box that reports its measured height. The content is measured
 * at its own height, whatever height the parent allows (a parent that waits for this height may be 0
 * px tall), and placed from the box's top; the parent clips what lies beyond its bounds.
 */
@Composable
fun MeasuredBox(
    modifier: Modifier = Modifier,
    onHeightChanged: (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.wrapContentHeight(Alignment.Top, unbounded = true).onSizeChanged { onHeightChanged(it.height) }) { content() }
}
