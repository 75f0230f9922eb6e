package app.help

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors

/**
 * Screen frame of the sign-up steps: the top bar, a scrolling column with the centred title, the
 * step's content and its help section, and the bottom bar below it (kept above the keyboard). The
 * top bar gets an elevation once the column is scrolled.
 */
@Composable
fun AuthenticationScaffold(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    title: @Composable ColumnScope.() -> Unit = {},
    topBar: @Composable (elevation: Float) -> Unit,
    helpContent: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalColors.current.backgroundDefault)
            .systemBarsPadding()
            .imePadding(),
    ) {
        topBar(if (scrollState.value > 0) 4f else 0f)
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(horizontal = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(16.dp))
            title()
            Spacer(Modifier.height(32.dp))
            content()
            helpContent()
        }
        bottomBar()
    }
}
