/*
 * Builds screen scaffolds that share one top bar showing a title, a back arrow and optional
 * actions. The TitleRes variants only resolve a string resource and forward every argument
 * unchanged to the String-title variants, so behaviour changes belong in TopBarWithTitle and
 * ScaffoldWithTitle. Those two differ only in the scaffold they call: ScrollableScaffold takes a
 * ColumnScope content block, while LazyScrollableScaffold takes a LazyListScope builder. Each
 * passes a topBar lambda that receives a TopAppBarScrollBehavior and hands it to CollapsingTopBar,
 * which puts NavigateUpButton in the navigation slot. The file-level opt-in covers that
 * experimental Material 3 scroll-behavior type.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.scaffold.LazyScrollableScaffold
import app.scaffold.ScaffoldColors
import app.scaffold.ScrollableScaffold
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.contentColorFor
import app.ui2.show as TopBar

@Composable
fun TopBarWithTitleRes(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    floatingActions: @Composable () -> Unit = {},
    containerColor: Color = LocalColors.current.backgroundAlternative,
    onNavigateUp: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // stringResource reads the current resources during composition, so the title is resolved here
    // on each recomposition rather than being fixed when the caller is written.
    TopBarWithTitle(
        modifier = modifier,
        title = stringResource(titleRes),
        actions = actions,
        bottomBar = bottomBar,
        floatingActions = floatingActions,
        containerColor = containerColor,
        onNavigateUp = onNavigateUp,
        content = content
    )
}

/**
 * The default containerColor is read from LocalColors at the call site, so a caller under a
 * different colors provider gets that provider's backgroundAlternative.
 */
@Composable
fun TopBarWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    floatingActions: @Composable () -> Unit = {},
    containerColor: Color = LocalColors.current.backgroundAlternative,
    onNavigateUp: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The scaffold supplies the scroll behavior to the topBar lambda, and this lambda is the only
    // path by which CollapsingTopBar receives it.
    ScrollableScaffold(
        modifier = modifier,
        topBar = { scrollBehavior ->
            CollapsingTopBar(
                title = title,
                scrollBehavior = scrollBehavior,
                actions = actions,
                onNavigateUp = onNavigateUp
            )
        },
        bottomBar = bottomBar,
        floatingActionButton = floatingActions,
        // Content color is derived from the container color
        containerColor = ScaffoldColors(
            containerColor = containerColor,
            contentColor = contentColorFor(containerColor)
        ),
        content = content
    )
}

@Composable
fun ScaffoldWithTitleRes(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    floatingActions: @Composable () -> Unit = {},
    containerColor: Color = LocalColors.current.backgroundAlternative,
    onNavigateUp: () -> Unit,
    content: LazyListScope.() -> Unit
) {
    ScaffoldWithTitle(
        modifier = modifier,
        title = stringResource(titleRes),
        actions = actions,
        bottomBar = bottomBar,
        floatingActions = floatingActions,
        containerColor = containerColor,
        onNavigateUp = onNavigateUp,
        content = content
    )
}

/**
 * Same parameters as TopBarWithTitle, except that content is a LazyListScope builder instead of a
 * ColumnScope composable.
 */
@Composable
fun ScaffoldWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    floatingActions: @Composable () -> Unit = {},
    containerColor: Color = LocalColors.current.backgroundAlternative,
    onNavigateUp: () -> Unit,
    content: LazyListScope.() -> Unit
) {
    // content is not marked composable, so callers add item and items entries to the list builder
    // rather than emitting composables directly.
    LazyScrollableScaffold(
        modifier = modifier,
        topBar = { scrollBehavior ->
            CollapsingTopBar(
                title = title,
                scrollBehavior = scrollBehavior,
                actions = actions,
                onNavigateUp = onNavigateUp
            )
        },
        bottomBar = bottomBar,
        floatingActionButton = floatingActions,
        // Content color is derived from the container color
        containerColor = ScaffoldColors(
            containerColor = containerColor,
            contentColor = contentColorFor(containerColor)
        ),
        content = content
    )
}

@Composable
fun NavigateUpButton(
    onNavigateUp: () -> Unit = {}
) {
    // With the default empty onNavigateUp, a click does nothing; contentDescription is null, so
    // the icon has no label of its own.
    IconButton(
        onClick = onNavigateUp
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
        )
    }
}

@Composable
fun CollapsingTopBar(
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigateUp: () -> Unit
) {
    // TopBar is app.ui2.show renamed on import; title and navigation icon are passed as slot
    // lambdas, and scrollBehavior is the one the enclosing scaffold passed in.
    TopBar(
        title = {
            Text(text = title)
        },
        navigationIcon = {
            NavigateUpButton(onNavigateUp)
        },
        actions = actions,
        scrollBehavior = scrollBehavior
    )
}
