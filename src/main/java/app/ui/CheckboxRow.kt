/*
 * Maps a checkbox-style row onto the shared ListItem, with the checked state and change callback
 * passed through a switch action.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listitem.ListItem
import app.listitem.ListItemAction

@Composable
fun CheckboxRow(
    modifier: Modifier = Modifier,

    title: String,

    secondaryText: String? = null,

    overlineText: String? = null,

    checked: Boolean,

    enabled: Boolean = true,

    currentTab: Boolean = false,

    supportingText: (@Composable () -> Unit)? = null,

    onCheckedChange: (Boolean) -> Unit,
) {
    // Several parameters change names on the way in: secondaryText becomes subtitle, overlineText
    // becomes ListItem's supportingText, currentTab becomes emphasized, and the composable
    // supportingText slot becomes content.
    ListItem(
        modifier = modifier,
        title = title,
        subtitle = secondaryText,
        type = ListItemAction.Switch(
            onCheckedChange = onCheckedChange,
            isChecked = checked,
        ),
        supportingText = overlineText,
        enabled = enabled,
        emphasized = currentTab,
        content = supportingText,
    )
}
