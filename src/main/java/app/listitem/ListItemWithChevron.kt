/*
 * Composes a themed list row by passing this file's defaults to a lower-level ListItem overload.
 * The defaults are the colours from listItemTextColors, three typography styles, an optional
 * leading icon and a trailing slot drawn by ListItemTrailing. The highlighted flag is passed on as
 * isEnabled and also picks the tint of both icons, so icon tints and that argument follow one
 * value.
 */
package app.listitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography
import io.jallalio.neptune.R

/**
 * Arguments are passed on under other names: subtitle goes to supportingText, supportingText to
 * overlineText, highlighted to isEnabled and enabled to showDivider.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    title: String,
    supportingText: String? = null,
    iconRes: Int? = null,
    highlighted: Boolean = true,
    enabled: Boolean = false,
    showChevron: Boolean = true,
    content: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val colors = listItemTextColors()
    // The primary, secondary and tertiary tiers take bodySStrong, bodyMNormal and bodySNormal from
    // the current typography.
    val styles = ListItemTextStyles(
        primaryTextStyle = LocalTypography.current.bodySStrong,
        secondaryTextStyle = LocalTypography.current.bodyMNormal,
        tertiaryTextStyle = LocalTypography.current.bodySNormal
    )

    ListItem(
        modifier = modifier,
        headlineText = title,
        supportingText = subtitle,
        overlineText = supportingText,
        isEnabled = highlighted,
        showDivider = enabled,
        textColors = colors,
        textStyles = styles,
        leadingContent = {
            iconRes?.let {
                // Drawn only when iconRes is non-null; otherwise the leading lambda emits nothing.
                // The 12dp end padding keeps the icon apart from the text.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(24.dp),
                    tint = if (highlighted) {
                        // This uses the same tint rule as the chevron in ListItemTrailing, so both
                        // icons change together when highlighted changes.
                        LocalColors.current.actionSecondaryDefault
                    } else {
                        LocalColors.current.actionSecondaryDisabled
                    }
                )
            }
        },
        trailingContent = {
            ListItemTrailing(
                modifier = Modifier.padding(start = 24.dp),
                showChevron = showChevron,
                highlighted = highlighted
            )
        },
        extraContent = content,
        onClick = onClick
    )
}

/**
 * Draws the chevron when showChevron is true; otherwise the Row has no children but still gets the
 * caller's modifier.
 */
@Composable
fun ListItemTrailing(
    modifier: Modifier = Modifier,
    showChevron: Boolean,
    highlighted: Boolean,
) {
    // With at most one child, the 4dp spacing never shows.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showChevron) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (highlighted) {
                    LocalColors.current.actionSecondaryDefault
                } else {
                    LocalColors.current.actionSecondaryDisabled
                }
            )
        }
    }
}
