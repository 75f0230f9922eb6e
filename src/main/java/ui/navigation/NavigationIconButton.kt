/*
 * Draws a clickable icon button whose icon and accessibility description come from resource ids,
 * tinted by default with the theme's secondary action colour.
 */
package ui.navigation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.MaterialTheme

@Composable
fun NavigationIconButton(
    iconRes: Int,
    labelRes: Int,
    tint: Color = MaterialTheme.LocalColors.current.actionSecondaryDefault,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // UI tests can find the button by this fixed test tag, and every instance shares it.
    val modifier = Modifier.testTag("navigationIconButton")
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(labelRes),
                tint = tint,
            )
        },
    )
}
