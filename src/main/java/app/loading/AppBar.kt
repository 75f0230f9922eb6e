/*
 * Builds a fixed-height top bar. barWithActions wraps a Surface around one 56dp-high Row, and
 * barWithTitle fills that Row with a leading slot, a weighted title area and trailing actions. The
 * Surface supplies the background, shape, elevation and default content color, and each slot then
 * provides its own text colour or style.
 */
package app.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.MaterialTheme.contentColorFor

val barHeight = 56.dp
val iconPadding = 4.dp

/**
 * 16dp minus iconPadding gives 12dp; with the 4dp start padding from defaultPadding, a title with
 * no navigation icon starts 16dp from the edge.
 */
val titleModifier = Modifier.width(16.dp - iconPadding)
/**
 * 64dp minus iconPadding gives a 60dp slot, so with the 4dp start padding the navigation icon's
 * slot ends 64dp from the bar's edge.
 */
val actionModifier = Modifier.fillMaxHeight().width(64.dp - iconPadding)

@Composable
fun barWithActions(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    contentPadding: PaddingValues,
    shape: Shape,
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = tonalElevation
    ) {
        // The height is applied after padding, so 56dp is the content height and any vertical
        // padding would add to the bar's total height.
        Row(
            modifier = Modifier.fillMaxWidth().padding(contentPadding).height(barHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

/**
 * tonalElevation defaults to noPadding, which is 0dp, so the bar has no elevation unless a caller
 * passes one.
 */
@Composable
fun barWithTitle(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = LocalAppColors.current.primary,
    contentColor: Color = contentColorFor(backgroundColor),
    tonalElevation: Dp = noPadding,
) {
    barWithActions(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        contentPadding = defaultPadding,
        shape = RectangleShape
    ) {
        // Without an icon, a spacer still reserves the leading inset so the title lines up the
        // same way.
        if (navigationIcon == null) {
            Spacer(titleModifier)
        } else {
            // Navigation icon in its own fixed-size slot
            Row(
                modifier = actionModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This overrides the Surface's contentColor, so the icon is tinted with
                // textPrimary whatever contentColor was passed.
                CompositionLocalProvider(
                    LocalContentColor provides LocalAppColors.current.textPrimary,
                    content = navigationIcon
                )
            }
        }

        // Title area
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f, fill = true),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title's text colour is set from textPrimary in the style itself, not taken from
            // the Surface's content colour.
            ProvideTextStyle(
                LocalAppTypography.current.title.copy(color = LocalAppColors.current.textPrimary),
                content = title
            )
        }

        // Actions area
        CompositionLocalProvider(LocalContentColor provides LocalAppColors.current.textPrimary) {
            // The title Row's weight(1f) takes all leftover width, so this unweighted Row gets
            // only the width its actions need and sits at the end.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                actions()
            }
        }
    }
}
