@file:OptIn(ExperimentalMaterial3Api::class)

package app.scaffold

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.contentColorFor

/**
 * The top bar's scroll behaviour: the bar stays in place and takes its scrolled colour while the
 * content is scrolled under it.
 */
@Composable
fun topAppBarScrollBehavior(): TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

/**
 * The insets the scaffold keeps its content clear of.
 */
@Composable
fun scaffoldInsets(): WindowInsets = ScaffoldDefaults.contentWindowInsets

/**
 * A Material3 Scaffold whose content's scrolling drives [scrollBehavior], which the [topBar] gets.
 * [fabPosition] is the floating action button's position as an Int (0 centre, 1 end).
 */
@Composable
fun NestedScrollScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable (TopAppBarScrollBehavior) -> Unit,
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    fabPosition: Int = 1,
    scrollBehavior: TopAppBarScrollBehavior = topAppBarScrollBehavior(),
    containerColor: ScaffoldColors,
    insets: WindowInsets = scaffoldInsets(),
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { topBar(scrollBehavior) },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = if (fabPosition == 0) FabPosition.Center else FabPosition.End,
        containerColor = containerColor.containerColor,
        contentColor = containerColor.contentColor,
        contentWindowInsets = insets,
        content = content,
    )
}

/**
 * [ScrollableScaffold] with a lazy list as its content; without a bottom bar the list ends with a
 * spacer for the bottom insets.
 */
@Composable
fun LazyScrollableScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable (TopAppBarScrollBehavior) -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
    floatingActionButton: @Composable () -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior = topAppBarScrollBehavior(),
    containerColor: ScaffoldColors = LocalColors.current.backgroundDefault.let { ScaffoldColors(it, contentColorFor(it)) },
    insets: WindowInsets = scaffoldInsets(),
    bottomInsets: WindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Bottom),
    content: LazyListScope.() -> Unit,
) = NestedScrollScaffold(
    modifier = modifier,
    topBar = topBar,
    bottomBar = bottomBar ?: {},
    floatingActionButton = floatingActionButton,
    scrollBehavior = scrollBehavior,
    containerColor = containerColor,
    insets = insets,
    content = { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            state = rememberLazyListState(),
            flingBehavior = ScrollableDefaults.flingBehavior(),
            content = LazyColumnContent(bottomInsets, content, bottomBar),
        )
    }
)
