/*
 * Shows a Material Switch colored from the app color set and wraps it in a ripple theme chosen by
 * the checked state. Each recomposition builds a SolidRippleTheme from the matching ripple and
 * thumb colors and provides it through LocalRippleTheme, so the press feedback matches the
 * switch's current side. Changes go straight to onCheckedChange; the widget holds no state of its
 * own, so checked must be updated by the caller.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.loading

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import theme.SolidRippleTheme
import app.theme.LocalAppColors

object SwitchWidget {

    @Composable
    fun switchWidget(
        modifier: Modifier = Modifier,
        checked: Boolean,
        enabled: Boolean = true,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // When checked is true, the checked ripple and thumb colors are used; otherwise the
        // unchecked pair is used.
        val rippleTheme = when (checked) {
            true -> SolidRippleTheme(
                LocalAppColors.current.rippleChecked,
                LocalAppColors.current.switchThumbChecked
            )

            else -> SolidRippleTheme(
                LocalAppColors.current.rippleUnchecked,
                LocalAppColors.current.switchThumbUnchecked
            )
        }

        // Only the Switch inside this block sees the custom ripple theme.
        CompositionLocalProvider(LocalRippleTheme provides rippleTheme) {
            // When disabled, the checked track keeps its enabled color, and the unchecked thumb
            // and track both take switchUncheckedDisabled.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier,
                enabled = enabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = LocalAppColors.current.switchThumbChecked,
                    checkedTrackColor = LocalAppColors.current.switchTrackChecked,
                    uncheckedThumbColor = LocalAppColors.current.switchThumbUnchecked,
                    uncheckedTrackColor = LocalAppColors.current.switchTrackUnchecked,
                    disabledCheckedThumbColor = LocalAppColors.current.switchThumbCheckedDisabled,
                    disabledCheckedTrackColor = LocalAppColors.current.switchTrackChecked,
                    disabledUncheckedThumbColor = LocalAppColors.current.switchUncheckedDisabled,
                    disabledUncheckedTrackColor = LocalAppColors.current.switchUncheckedDisabled,
                )
            )
        }
    }
}
