package app.scene.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loading.ScrollingScaffold
import app.loading.barWithTitle
import app.theme.MaterialTheme.LocalColors
import ui.navigation.NavigationIconButton

/**
 * A ready-made base scene for use with Compose that has a back-navigation.
 */
@Composable
fun NegativeQuaveLorScaffold(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    bottomBar: @Composable () -> Unit = SceneComposables.emptyContent(),
    onNavigateUp: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The bar gets an empty title, so it shows only the navigation icon, which calls
    // onNavigateUp. By default bottomBar draws nothing and content starts at the top.
    ScrollingScaffold(
        modifier = modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
        topBar = { barHeight ->
            barWithTitle(
                title = {
                    // On purpose empty
                },
                navigationIcon = {
                    NavigationIconButton(
                        iconRes = iconRes,
                        labelRes = contentDescriptionRes,
                        onClick = onNavigateUp,
                    )
                },
                tonalElevation = barHeight,
            )
        },
        backgroundColor = LocalColors.current.surfaceDefault,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = verticalArrangement,
        bottomBar = bottomBar,
        content = content,
    )
}
