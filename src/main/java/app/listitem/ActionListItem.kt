/*
 * Maps a compact list-item API onto the fuller ListItem overload: title, subtitle and
 * supportingText become headline, supporting and overline texts, and emphasized is passed as
 * showDivider. The ListItemAction variant picks the trailing control and whether the row is
 * clickable. A Chevron draws a right-chevron icon and gives the row its onClick, while a Switch
 * draws a toggle carrying its own onCheckedChange.
 */
package app.listitem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import androidx.compose.ui.res.painterResource
import app.ui.switches.Switch
import io.jallalio.neptune.R

@Composable
public fun ListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    type: ListItemAction,
    supportingText: String? = null,
    enabled: Boolean = true,
    emphasized: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {
    val listItemColors = listItemTextColors()
    val listItemTextStyles = ListItemTextStyles(
        primaryTextStyle = LocalTypography.current.bodyMStrong,
        secondaryTextStyle = LocalTypography.current.bodySNormal,
        tertiaryTextStyle = LocalTypography.current.bodySNormal,
    )
    // Only a Chevron makes the row itself clickable; for a Switch the callback lives on the
    // toggle, so the row gets null.
    val onClick = when (type) {
        is ListItemAction.Chevron -> type.onClick
        is ListItemAction.Switch -> null
    }
    ListItem(
        modifier = modifier,
        headlineText = title,
        supportingText = subtitle,
        overlineText = supportingText,
        isEnabled = enabled,
        showDivider = emphasized,
        textColors = listItemColors,
        textStyles = listItemTextStyles,
        leadingContent = ListItemPreviews.cachedPreview,
        trailingContent = {
            when (type) {
                is ListItemAction.Chevron -> {
                    // The tint follows enabled, using the secondary default color when true and
                    // the secondary disabled color otherwise.
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .size(24.dp),
                        tint = if (enabled) LocalColors.current.actionSecondaryDefault else LocalColors.current.actionSecondaryDisabled
                    )
                }

                is ListItemAction.Switch -> {
                    // Both checked state and callback come from the action, so the caller must
                    // update isChecked for the toggle to change.
                    Switch(
                        modifier = Modifier.padding(start = 24.dp),
                        checked = type.isChecked,
                        enabled = enabled,
                        onCheckedChange = type.onCheckedChange,
                    )
                }
            }
        },
        extraContent = content,
        onClick = onClick,
    )
}
