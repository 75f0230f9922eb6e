/*
 * Lays out the offer details screen as a scrolling scaffold. The top bar shows the shared title
 * and a close button, and the body holds the shared sections spaced 8 dp apart. The close button
 * only calls navigateBack, which the hosting fragment turns into dismissing itself.
 */
package app.offerdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.loading.ScrollingScaffold
import app.loading.barWithTitle
import app.navigation.NavigationButton
import units.pxToDp
import ui.navigation.NavigationIconButton

@Composable
public fun OfferDetailsScreen(
    navigateBack: () -> Unit
) {
    ScrollingScaffold(
        modifier = Modifier.statusBarsPadding().imePadding(),
        topBar = {
            barWithTitle(
                title = titleContent,
                navigationIcon = {
                    NavigationIconButton(
                        iconRes = NavigationButton.Close.iconResId,
                        labelRes = NavigationButton.Close.iconDescriptionResId,
                        onClick = navigateBack
                    )
                }
            )
        },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        // The bottom padding also keeps the content clear of the navigation bar
        padding = PaddingValues(
            start = 8.dp,
            top = 8.dp,
            end = 8.dp,
            bottom = pxToDp(WindowInsets.navigationBars.getBottom(LocalDensity.current)) + 8.dp
        ),
        content = sectionsContent
    )
}
