package app.loading

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.contentColorFor

/**
 * A Scaffold-like layout that provides a vertically scrolling content column with a top bar.
 *
 * Similar to [Scaffold], but places the content in a scrolling [Column].
 * The top bar receives a padding that animates to [spacing] once the content is scrollable
 * and to zero otherwise. The [bottomBar] is placed below the scrolling column.
 *
 * @param modifier Modifier for the root container
 * @param topBar Top app bar composable, receives the animated top padding
 * @param spacing Padding passed to the top bar when the content is scrollable
 * @param backgroundColor Background color of the scaffold
 * @param contentColor Color for content elements
 * @param horizontalAlignment Horizontal alignment of the content column
 * @param verticalArrangement Vertical arrangement of content items
 * @param padding Additional padding around content
 * @param scrollState Scroll state for vertical scrolling
 * @param bottomBar Composable placed below the scrolling content
 * @param content Scrolling content
 */
@Composable
fun ScrollingScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable (Dp) -> Unit,
    spacing: Float = smallPadding.value,
    backgroundColor: Color = LocalColors.current.backgroundDefault,
    contentColor: Color = contentColorFor(backgroundColor),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    padding: PaddingValues = PaddingValues(0.dp),
    scrollState: ScrollState = rememberScrollState(),
    bottomBar: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // A maxValue of 10 px or less counts as not scrollable, so tiny overflow adds no spacing. For
    // example, maxValue 8 gives 0.dp, and maxValue 200 with spacing 8f gives 8.dp. Changes animate
    // instead of jumping.
    val topPadding by animateDpAsState(
        targetValue = if (scrollState.maxValue <= 10) 0.dp else spacing.dp,
    )
    // fillMaxSize is chained after the caller's modifier, so the caller's modifiers apply first.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { topBar(topPadding) },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // weight(1f) gives this column the height left after bottomBar, which keeps the bar on
            // screen. Padding sits after verticalScroll, so it scrolls with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = true)
                    .verticalScroll(scrollState)
                    .padding(padding),
                horizontalAlignment = horizontalAlignment,
                verticalArrangement = verticalArrangement,
                content = content,
            )
            // Outside the scroll container, so it stays fixed while the content scrolls.
            bottomBar()
        }
    }
}
