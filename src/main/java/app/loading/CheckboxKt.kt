/*
 * Draws a 40 dp circular touch target holding a 24 dp rounded square. Its fill, its border and its
 * checkmark tint all come from the theme colors and the checked and enabled flags. Toggling, the
 * ripple and checkbox semantics are attached only when a change callback exists. Without one, the
 * box only displays its state. The file-level suppression silences deprecation errors throughout
 * the file.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors
import io.jallalio.neptune.R

/**
 * A checkbox showing [checked]. It can only be toggled when [onCheckedChange] is given.
 */
@Composable
public fun Checkbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    val colors = LocalColors.current

    // Clipping to a circle keeps the ripple inside the 40 dp touch area.
    val checkboxModifier = modifier
        .size(40.dp)
        .clip(CircleShape)

    // Pressing a checked box ripples in the pressed accent variant, and pressing an unchecked box
    // ripples in the pressed surface color.
    val rippleColor = if (checked) colors.actionPrimaryAlternativePressed else colors.surfacePressed
    val toggleModifier = if (onCheckedChange != null) {
        // The interaction source is remembered only while a callback exists. If the callback
        // becomes null, the source is dropped, and a new one is created when a callback returns.
        val interactionSource = remember { MutableInteractionSource() }
        Modifier.toggleable(
            value = checked,
            onValueChange = onCheckedChange,
            enabled = enabled,
            role = Role.Checkbox,
            interactionSource = interactionSource,
            indication = rememberRipple(color = rippleColor),
        )
    } else Modifier

    Box(
        modifier = checkboxModifier.then(toggleModifier),
        contentAlignment = Alignment.Center,
    ) {
        // For example, a checked, disabled box gets the disabled accent fill. An unchecked box
        // ignores enabled and uses the default surface.
        val boxColor = if (checked) {
            if (enabled) {
                colors.actionPrimaryAlternative
            } else {
                colors.actionPrimaryAlternativeDisabled
            }
        } else {
            colors.surfaceDefault
        }

        // A checked box shows no border, while an unchecked one shows a border that dims when
        // disabled.
        val borderColor = if (checked) {
            Color.Transparent
        } else {
            if (enabled) colors.borderOnControlDefault else colors.borderOnControlDisabled
        }

        // The checkmark is always drawn but tinted transparent when unchecked. The square
        // therefore looks the same size in both states, and the icon itself has no description.
        Icon(
            painter = painterResource(R.drawable.ic_checkmark_small),
            contentDescription = null,
            tint = if (checked) colors.contentOnAccentDefault else Color.Transparent,
            modifier = Modifier
                .size(24.dp)
                .background(boxColor, RoundedCornerShape(4.dp))
                .border(1.dp, borderColor, RoundedCornerShape(4.dp)),
        )
    }
}
