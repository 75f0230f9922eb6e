package app.listitem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.phoneverification.digitBoxColors
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import app.ui.switches.ThemedSwitch
import io.jallalio.neptune.R
import v1.painter

/**
 * Row whose trailing control and click handling both come from the given action type.
 */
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
    val listItemColors = digitBoxColors()
    val listItemTextStyles = ListItemTextStyles(
        titleTextStyle = LocalTypography.current.bodyMStrong,
        subtitleTextStyle = LocalTypography.current.bodySNormal,
        supportingTextStyle = LocalTypography.current.bodySNormal,
    )
    // Only a chevron row is clickable as a whole; a switch row passes no row click, so taps reach
    // only the switch.
    val onClick = when (type) {
        is ListItemAction.Chevron -> type.onClick
        is ListItemAction.Switch -> null
    }
    ListItem(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        supportingText = supportingText,
        enabled = enabled,
        emphasized = emphasized,
        listItemColors = listItemColors,
        listItemTextStyles = listItemTextStyles,
        listItemPreviews = ListItemPreviews.cached,
        trailingContent = {
            when (type) {
                is ListItemAction.Chevron -> {
                    // The chevron is decorative, so it has no content description; its tint
                    // follows the enabled flag.
                    Icon(
                        painter = painter(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .size(24.dp),
                        tint = if (enabled) LocalColors.current.actionSecondaryDefault else LocalColors.current.actionSecondaryDisabled
                    )
                }

                is ListItemAction.Switch -> {
                    // The switch shares the row's enabled flag and reports toggles through the
                    // action's callback.
                    ThemedSwitch(
                        modifier = Modifier.padding(start = 24.dp),
                        checked = type.isChecked,
                        enabled = enabled,
                        onChange = type.onCheckedChange,
                    )
                }
            }
        },
        content = content,
        onClick = onClick,
    )
}
