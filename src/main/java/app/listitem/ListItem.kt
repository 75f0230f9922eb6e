/*
 * Renders a themed list row: ListItem wraps a ListItemContent row (leading slot, headline and
 * supporting text, trailing slot) in a padded column, then adds optional overline text and extra
 * content beneath it. Dividers come from ListItemDivider, drawn inside the row's Box at its top
 * edge when requested and at its bottom edge in every case. Every text color is picked by
 * isEnabled, while text styles pass straight through from ListItemTextStyles.
 */
package app.listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    headlineText: String?,
    supportingText: String?,
    overlineText: String?,
    isEnabled: Boolean,
    showDivider: Boolean,
    textColors: ListItemTextColors,
    textStyles: ListItemTextStyles,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    extraContent: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
) {
    // With no onClick the row gets a plain Modifier and so has no click handling or ripple; with
    // onClick but isEnabled false, the clickable modifier stays but ignores taps.
    val clickableModifier =
        when (onClick) {
            null -> Modifier
            else ->
                Modifier.clickable(enabled = isEnabled) {
                    onClick()
                }
        }

    // The caller's modifier is applied before the click modifier, so any size the caller sets
    // bounds the tappable area, and the 16dp/12dp content padding lies inside it.
    Box(
        modifier.then(clickableModifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // Divider from an earlier child is drawn beneath subsequent children.
        if (showDivider) {
            ListItemDivider(Modifier.align(Alignment.TopCenter))
        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ListItemContent(
                headlineText = headlineText,
                supportingText = supportingText,
                headlineStyle = textStyles.primaryTextStyle,
                supportingStyle = textStyles.secondaryTextStyle,
                headlineColor =
                    when (isEnabled) {
                        true -> textColors.primaryTextColor
                        false -> textColors.disabledPrimaryTextColor
                    },
                supportingColor =
                    when (isEnabled) {
                        true -> textColors.secondaryTextColor
                        false -> textColors.disabledSecondaryTextColor
                    },
                leadingContent = leadingContent,
                trailingContent = trailingContent,
            )

            // The overline is placed below the headline block, not above it, 8dp down.
            if (overlineText != null) {
                Text(
                    text = overlineText,
                    modifier = Modifier.padding(top = 8.dp),
                    color =
                        when (isEnabled) {
                            true -> textColors.tertiaryTextColor
                            false -> textColors.disabledTertiaryTextColor
                        },
                    style = textStyles.tertiaryTextStyle,
                )
            }

            if (extraContent != null) {
                // The 8dp gap is added only together with extraContent, so rows without it end
                // right after the text.
                Spacer(Modifier.height(8.dp))
                extraContent()
            }
        }

        // This divider has no showDivider check; showDivider only adds the top one, so with it set
        // the row has a line at both edges.
        ListItemDivider(Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
fun ListItemDivider(
    modifier: Modifier = Modifier,
) {
    // Thickness is fixed at 1dp; the color comes from whatever LocalColors the composition
    // provides.
    HorizontalDivider(modifier, thickness = 1.dp, color = LocalColors.current.accessoryReduced)
}

@Composable
fun ListItemContent(
    modifier: Modifier = Modifier,
    headlineText: String?,
    supportingText: String?,
    headlineStyle: TextStyle,
    supportingStyle: TextStyle,
    headlineColor: Color,
    supportingColor: Color,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        leadingContent()

        // weight(1f) gives the text column whatever width the leading and trailing slots leave,
        // and the 40dp minimum keeps the row from collapsing even when both texts are null.
        Column(
            modifier = Modifier.weight(1f).heightIn(min = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            if (headlineText != null) {
                Text(
                    text = headlineText,
                    color = headlineColor,
                    style = headlineStyle,
                )
            }
            if (supportingText != null) {
                Text(
                    text = supportingText,
                    color = supportingColor,
                    style = supportingStyle,
                )
            }
        }

        trailingContent()
    }
}
