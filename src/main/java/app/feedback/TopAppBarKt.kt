/*
 * Builds a screen scaffold whose top bar holds only a navigation-up button. The caller's scroll
 * state, vertical arrangement, bottom bar and column content are passed straight through to the
 * scrolling scaffold, on the app background color.
 */
package app.feedback

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import app.loading.ScrollingScaffold as AppBar
import app.loading.barWithTitle as TopBar
import app.theme.LocalAppColors
import ui.navigation.NavigationIconButton

/**
 * The modifier is padded for the status bars, the navigation bars and the on-screen keyboard
 * before it reaches the scaffold. The elevation the scaffold hands to topBar is forwarded as the
 * bar's tonal elevation. scrollState defaults to a freshly remembered state; pass one in to read
 * or drive the scroll position from outside.
 */
@Composable
internal fun TopAppBar(
    modifier: Modifier = Modifier,
    iconResId: Int,
    iconDescriptionResId: Int,
    scrollState: ScrollState = rememberScrollState(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    bottomBar: @Composable () -> Unit = {},
    onNavigateUp: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
	// The title slot is left empty, so only the navigation icon and the caller's bottom bar appear.
	AppBar(
		modifier = modifier.statusBarsPadding().navigationBarsPadding().imePadding(),
		topBar = { elevation ->
			TopBar(
				title = {},
				navigationIcon = {
					NavigationIconButton(iconResId, iconDescriptionResId, onClick = onNavigateUp)
				},
				tonalElevation = elevation
			)
		},
		backgroundColor = LocalAppColors.current.background,
		horizontalAlignment = Alignment.Start,
		verticalArrangement = verticalArrangement,
		scrollState = scrollState,
		bottomBar = bottomBar,
		content = content
	)
}
