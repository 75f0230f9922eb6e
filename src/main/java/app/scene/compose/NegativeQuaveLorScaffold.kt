package app.scene.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loading.ScrollingScaffold
import app.loading.barWithTitle
import app.theme.LocalColors
import ui.navigation.NavigationIconButton
import app.compose.w2_2

/**
 * A ready-made base scene for use with Compose that has a back-navigation.
 */
@Composable
fun NegativeQuaveLorScaffold(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    actions: @Composable () -> Unit = SceneComposables.emptyContent(),
    onNavigateUp: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier goes through w2_2.c first, then b, then a. The bar gets the height the
    // scaffold supplies and an empty title, so it shows only the navigation icon, which calls
    // onNavigateUp. By default actions draws nothing and content starts at the top.
    ScrollingScaffold(
        modifier = w2_2.a(w2_2.b(w2_2.c(modifier))),
        appBar = { barHeight ->
            barWithTitle(
                title = {
                    // On purpose empty
                },
                navigationIcon = {
                    NavigationIconButton(
                        iconRes = iconRes,
                        iconContentDescription = contentDescriptionRes,
                        onClick = onNavigateUp,
                    )
                },
                height = barHeight,
            )
        },
        backgroundColor = LocalColors.current.surfaceDefault,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = verticalArrangement,
        actions = actions,
        content = content,
    )
}
