package app.offerdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.loading.AppBar
import app.loading.AppBarStyle
import app.loading.TopBarScaffold
import app.navigation.NavigationButton
import compose.fragment.pxToDp
import ui.navigation.NavigationIconButton
import app.compose.w2_2

/**
 * Bottom padding adds 8.dp to the navigation bar inset, which getBottom reports in pixels and is
 * converted to dp first. Because the inset is read during composition, the padding follows inset
 * changes. The close icon calls navigateBack.
 */
@Composable
public fun OfferDetailsScreen(
    navigateBack: () -> Unit
) {
    TopBarScaffold(
        modifier = w2_2.a(w2_2.c(Modifier)),
        topBar = {
            AppBar(
                title = titleContent,
                navigationIcon = {
                    NavigationIconButton(
                        iconResId = NavigationButton.Close.iconResId,
                        iconDescriptionResId = NavigationButton.Close.iconDescriptionResId,
                        onClick = navigateBack
                    )
                },
                style = AppBarStyle.Standard
            )
        },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        // The bottom padding also keeps the content clear of the navigation bar
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 8.dp,
            end = 8.dp,
            bottom = pxToDp(WindowInsets.navigationBars.getBottom(LocalDensity.current)) + 8.dp
        ),
        content = sectionsContent
    )
}
