/*
 * Lays out the authentication screens on a scrolling scaffold with a close button in the top bar,
 * a bottom slot and a column body supplied by the caller. The second overload fixes centred
 * vertical arrangement and routes its two slots into the first overload, which is the one that
 * builds the layout.
 */
package app.dranovik.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.jallalio.neptune.R
import app.loading.barWithTitle as AppBar
import app.loading.ScrollingScaffold
import ui.navigation.NavigationIconButton
import app.theme.MaterialTheme.LocalColors

@Composable
fun DranoVikAuthenticationScaffold(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    placeholder: @Composable () -> Unit = placeholderPreview,
    onNavigateUp: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier comes first, then status-bar, navigation-bar and IME insets, so
    // content stays clear of system bars and the keyboard. The default placeholder emits nothing,
    // so the bottom bar stays empty unless a caller fills it.
    ScrollingScaffold(
        modifier = modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
        topBar = { barHeight ->
            AppBar(
                title = titlePreview,
                navigationIcon = {
                    NavigationIconButton(
                        iconRes = R.drawable.ic_x,
                        labelRes = R.string.general_closeButton_contentDescription,
                        onClick = onNavigateUp,
                    )
                },
                tonalElevation = barHeight,
            )
        },
        backgroundColor = LocalColors.current.surfaceDefault,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = verticalArrangement,
        bottomBar = placeholder,
        content = content,
    )
}

/**
 * The NFC scenes' form of the scaffold: the centred content in the middle, the scene's own buttons
 * at the bottom.
 */
@Composable
fun DranoVikAuthenticationScaffold(
    onNavigateUp: () -> Unit,
    nfcSpecificContent: @Composable () -> Unit,
    nfcCenteredContent: @Composable ColumnScope.() -> Unit,
) {
    // Only the arrangement and the two slots differ from the defaults; the modifier keeps its
    // default.
    DranoVikAuthenticationScaffold(
        verticalArrangement = Arrangement.Center,
        placeholder = nfcSpecificContent,
        onNavigateUp = onNavigateUp,
        content = nfcCenteredContent,
    )
}
