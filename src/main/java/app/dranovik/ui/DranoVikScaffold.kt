package app.dranovik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.jallalio.neptune.R
import app.loading.AppBar
import app.loading.ScrollingScaffold
import ui.navigation.NavigationIconButton
import theme.LocalColors
import app.compose.w2_2

/**
 * The close icon in the app bar calls onNavigateUp. The bar elevation follows the value that the
 * scrolling scaffold passes in.
 */
@Composable
fun DranoVikAuthenticationScaffold(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    placeholder: @Composable () -> Unit = placeholderPreview,
    onNavigateUp: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Content is centred horizontally on the default surface colour. The vertical arrangement and
    // placeholder are passed through unchanged.
    ScrollingScaffold(
        modifier = w2_2.a(w2_2.b(w2_2.c(modifier))),
        topBar = { barHeight ->
            AppBar(
                title = titlePreview,
                navigationIcon = {
                    NavigationIconButton(
                        resId = R.drawable.ic_x,
                        contentDescriptionResId = R.string.general_closeButton_contentDescription,
                        onClick = onNavigateUp,
                    )
                },
                elevation = barHeight,
            )
        },
        containerColor = LocalColors.current.surfaceDefault,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = verticalArrangement,
        placeholder = placeholder,
        content = content,
    )
}
