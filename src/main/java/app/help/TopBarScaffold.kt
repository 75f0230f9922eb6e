/*
 * Lays out a scrolling screen with a top bar, a bottom bar and a column of header, subtitle and
 * body slots, with fixed gaps between them. System bar and keyboard insets are applied to the
 * caller's modifier before it reaches ScrollingScaffold. The caller's scrollState is passed
 * through so it can drive scrolling from outside, for example with AnimatedHelpRow. Without one, a
 * fresh remembered state is used.
 */
package app.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.loading.ScrollingScaffold
import app.theme.MaterialTheme.LocalColors

//This composable wraps TopBarScaffold with preset background, alignment,
//padding and spacing around the header, subtitle and body slots.

@Composable
fun ScaffoldWithTopBar(
    modifier:Modifier = Modifier,
    scrollState:ScrollState = rememberScrollState(),
    header: @Composable ColumnScope.() -> Unit,
    topBar: @Composable Dp.() -> Unit = {},
    body : @Composable ColumnScope.()->Unit = {},
    bottomBar: @Composable  ()-> Unit = {},
    subtitle: @Composable ColumnScope.()->Unit = {}
) {
    // Status bar, navigation bar and IME padding are chained after the caller's modifier, so
    // content stays above the keyboard while it is open.
    ScrollingScaffold(
        modifier = modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
        topBar= topBar,
        backgroundColor = LocalColors.current.surfaceDefault,
        horizontalAlignment = Alignment.CenterHorizontally,
        padding = PaddingValues(horizontal = 24.dp),
        scrollState = scrollState,
        bottomBar = bottomBar
    ) {
        // Fixed gaps: 8dp above the header and 28dp between the header and the subtitle.
        Spacer(modifier = Modifier.height(8.dp))

        header()

        Spacer(modifier = Modifier.height(28.dp))

        subtitle()

        // Weighted spacer takes whatever height is left over, but never less than 8dp, pushing the
        // body toward the bottom when the content is shorter than the screen.
        Spacer(modifier = Modifier.heightIn(min = 8.dp).weight(1f))

        // Body is placed last, so it sits directly above the bottom bar area.
        body()
    }
}
