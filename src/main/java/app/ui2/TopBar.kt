/*
 * Renders a Material 3 top app bar and passes every parameter unchanged to TopAppBar. Only the
 * insets and colours get app-specific defaults, and scroll behaviour stays off unless one is
 * supplied.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MaterialTheme.LocalColors

/**
 * Default insets keep only the horizontal and top sides. Default colours come from LocalColors in
 * this order: container, scrolled container, navigation icon, title, then action icons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun show(
  modifier: Modifier = Modifier,
  title: @Composable () -> Unit,
  navigationIcon: @Composable () -> Unit = {},
  actions: @Composable RowScope.() -> Unit = {},
  windowInsets: WindowInsets = TopAppBarDefaults.windowInsets.only(
    WindowInsetsSides.Horizontal + WindowInsetsSides.Top
  ),
  colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
    LocalColors.current.surfaceDefault,
    LocalColors.current.surfaceReducedAlternative,
    LocalColors.current.actionSecondaryDefault,
    LocalColors.current.contentDefault,
    LocalColors.current.contentDefault
  ),
  scrollBehavior: TopAppBarScrollBehavior? = null
) {
  TopAppBar(
    title = title,
    modifier = modifier,
    navigationIcon = navigationIcon,
    actions = actions,
    windowInsets = windowInsets,
    colors = colors,
    scrollBehavior = scrollBehavior
  )
}
