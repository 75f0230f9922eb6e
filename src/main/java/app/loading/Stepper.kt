/*
 * Draws a stepper as a row with a minus button, the current value and a plus button. The caller
 * owns the value: each click only reports value − 1 or value + 1 through onValueChange. Each
 * button is disabled when the stepper is disabled, when it is not interactive, or when the value
 * is at that end of valueRange. StepperButton draws the padded circular background, the unbounded
 * ripple and the icon.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.loading

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.jallalio.neptune.R
import app.theme.contentColor
import theme.SolidRippleTheme
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

/**
 * Colors come from the default or disabled palette entries. When enabled is false, the clickable
 * modifier ignores clicks.
 */
@Composable
internal fun StepperButton(
    size: Dp,
    iconSize: Dp,
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val contentColor = if (enabled) LocalColors.current.actionSecondaryDefault else LocalColors.current.actionSecondaryDisabled
    val backgroundColor = if (enabled) LocalColors.current.controlsDefault else LocalColors.current.controlsDisabled
    // The button background is handed to the content through its own local.
    val localBackgroundColor = compositionLocalOf { backgroundColor }

    // The ripple always uses the pressed and default colors, whether or not the button is enabled.
    CompositionLocalProvider(
        LocalRippleTheme provides SolidRippleTheme(
            rippleColor = LocalColors.current.controlsPressed,
            contentColor = LocalColors.current.actionSecondaryDefault,
        ),
        LocalContentColor provides contentColor,
        localBackgroundColor provides backgroundColor,
    ) {
        // The modifier order sets the layout. The click area covers the full size, and padding
        // applies before the background. For example, size 40dp gives a 30dp circle, while the
        // ripple reaches a 20dp radius.
        Box(
            modifier = Modifier.size(size)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false, radius = size / 2),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                )
                .padding(5.dp)
                .background(color = localBackgroundColor.current, shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            val painter = painterResource(iconRes)
            // A label of 0 means no content description, and stringResource is never called with
            // 0.
            val description = labelRes.takeIf { it != 0 }?.let { stringResource(it) }
            Icon(
                painter = painter,
                contentDescription = description,
                modifier = Modifier.size(iconSize),
            )
        }
    }
}

@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    value: Int,
    valueRange: IntRange,
    @StringRes minusLabelRes: Int = 0,
    @StringRes plusLabelRes: Int = 0,
    enabled: Boolean = true,
    interactive: Boolean = true,
    onValueChange: (Int) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val buttonSize = 40.dp
        val iconSize = 24.dp
        // For example, with range 1..5 and value 1, minus is disabled.
        val decrementEnabled = enabled && interactive && value > valueRange.first
        // The lambda is keyed on value so that it rebuilds when the value changes. Without that
        // key it would keep sending the first value minus one.
        val onDecrement = remember(onValueChange, value) {
            { onValueChange(value - 1) }
        }
        StepperButton(
            size = buttonSize,
            iconSize = iconSize,
            iconRes = R.drawable.ic_minus,
            labelRes = minusLabelRes,
            enabled = decrementEnabled,
            onClick = onDecrement,
        )
        // Text color follows enabled only. A non-interactive stepper still shows its value in the
        // enabled color.
        CompositionLocalProvider(LocalContentColor provides LocalColors.current.contentColor(enabled)) {
            // The fixed 24dp slot centers the text, so the buttons stay in place while the digits
            // fit.
            Text(
                text = value.toString(),
                modifier = Modifier.width(24.dp).wrapContentWidth(Alignment.CenterHorizontally),
                style = LocalTypography.current.bodyMStrong,
            )
        }
        // This mirrors decrement. With value 5 in the range 1..5, plus is disabled.
        val incrementEnabled = enabled && interactive && value < valueRange.last
        val onIncrement = remember(onValueChange, value) {
            { onValueChange(value + 1) }
        }
        StepperButton(
            size = buttonSize,
            iconSize = iconSize,
            iconRes = R.drawable.ic_plus,
            labelRes = plusLabelRes,
            enabled = incrementEnabled,
            onClick = onIncrement,
        )
    }
}
