/*
 * ScrollableScaffold forwards its bar, snackbar, FAB, scroll behavior, color and inset arguments
 * unchanged to NestedScrollScaffold. As content it supplies a Column padded by the padding values
 * that NestedScrollScaffold passes in, scrolled and laid out by the settings in ColumnConfig. A
 * null bottomBar is passed on as an empty lambda. In that case a spacer the height of bottomInsets
 * is also placed after the caller's content.
 */
package app.scaffold

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.contentColorFor

/**
 * The default ColumnConfig is built during composition, so rememberScrollState keeps the scroll
 * position across recompositions. By default it uses top arrangement, start alignment and the
 * default fling, with scrolling enabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScrollableScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable (TopAppBarScrollBehavior) -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    fabPosition: Int = 1,
    scrollBehavior: TopAppBarScrollBehavior = topAppBarScrollBehavior(),
    containerColor: ScaffoldColors = LocalColors.current.backgroundDefault.let { ScaffoldColors(it, contentColorFor(it)) },
    insets: WindowInsets = scaffoldInsets(),
    bottomInsets: WindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Bottom),
    columnConfig: ColumnConfig = ColumnConfig(
        Arrangement.Top,
        Alignment.Start,
        rememberScrollState(),
        true,
        ScrollableDefaults.flingBehavior()
    ),
    content: @Composable (ColumnScope) -> Unit
) = NestedScrollScaffold(
    modifier = modifier,
    topBar = topBar,
    bottomBar = bottomBar ?: {},
    snackbarHost = snackbarHost,
    floatingActionButton = floatingActionButton,
    fabPosition = fabPosition,
    scrollBehavior = scrollBehavior,
    containerColor = containerColor,
    insets = insets,
    content = { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(columnConfig.scrollState, columnConfig.scrollEnabled, columnConfig.flingBehavior),
            verticalArrangement = columnConfig.verticalArrangement,
            horizontalAlignment = columnConfig.horizontalAlignment
        ) {
            // The caller gets the Column's scope as a plain argument, not as a receiver.
            content(this)
            // Without a bottom bar, keep the content clear of the bottom insets.
            if (bottomBar == null) {
                // bottomInsets is read only here, so it has no effect when a bottomBar is
                // supplied.
                Spacer(Modifier.windowInsetsBottomHeight(bottomInsets))
            }
        }
    }
)
