/*
 * Shows a top bar with an empty title and a single navigation icon button. The button's icon and
 * label come from navigationButton, which defaults to Back, and a click calls onNavigateBack.
 */
package app.help

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loading.barWithTitle
import app.navigation.NavigationButton
import ui.navigation.NavigationIconButton

@Composable
fun BackTopBar(
    modifier: Modifier = Modifier,
    navigationButton: NavigationButton = NavigationButton.Back,
    elevation: Float = 0f,
    onNavigateBack: () -> Unit
) {
    // The elevation float is converted to dp here, so passing 4f gives 4.dp of tonal elevation,
    // and the default 0f gives none.
    barWithTitle(
        modifier = modifier,
        title = {},
        navigationIcon = {
            NavigationIconButton(
                iconRes = navigationButton.iconResId,
                labelRes = navigationButton.iconDescriptionResId,
                onClick = onNavigateBack
            )
        },
        tonalElevation = elevation.dp
    )
}
