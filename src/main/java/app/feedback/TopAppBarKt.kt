package app.feedback

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loading.AppBar
import app.components.TopBar
import app.theme.LocalAppColors
import ui.navigation.NavigationIconButton
import app.compose.w2_2

@Composable
internal fun TopAppBar(
    modifier: Modifier = Modifier,
    width: Int,
    height: Int,
    scrollState: ScrollState = rememberScrollState(),
    shape: Arrangement.Vertical = Arrangement.Top,
    actions: @Composable () -> Unit = {},
    onNavigateUp: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
	// The title slot is left empty, so only the navigation icon and the caller's actions appear.
	// The `shape` parameter is used as the content's vertical arrangement.
	AppBar(
		modifier = w2_2.a(w2_2.b(w2_2.c(modifier))),
		topBar = { elevation ->
			TopBar(
				title = {},
				navigationIcon = {
					NavigationIconButton(width, height, onClick = onNavigateUp)
				},
				elevation = elevation
			)
		},
		backgroundColor = LocalAppColors.current.background,
		horizontalAlignment = Alignment.Start,
		verticalArrangement = shape,
		scrollState = scrollState,
		actions = actions,
		content = content
	)
}
