/*
 * Wraps the Material 3 Switch in app theme colors. Thumb, track and border colors are set for each
 * checked and enabled combination. All four border colors are left unspecified. Ripples come from
 * a solid ripple theme provided around the switch.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.switches

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.MaterialTheme.LocalColors
import app.theme.getColors
import app.theme.LocalAppColors
import theme.SolidRippleTheme

/**
 * The checked state belongs to the caller. Toggling only reports the new value through
 * onCheckedChange, and the caller must pass it back in as checked.
 */
@Composable
fun Switch(
  modifier: Modifier = Modifier,
  checked: Boolean,
  enabled: Boolean = true,
  onCheckedChange: (Boolean) -> Unit
) {
  // Ripples inside the switch use the app's solid ripple colors
  CompositionLocalProvider(
      LocalRippleTheme provides SolidRippleTheme(
          rippleColor = LocalColors.current.surfacePressed,
          contentColor = LocalColors.current.contentDefault
      )
  ) {
    // The positional arguments start with a Boolean, while this function's first parameter is a
    // Modifier. So the call resolves to the material3 Switch and does not recurse. Every color
    // comes from getColors() except disabledUncheckedThumbColor, which is read from
    // LocalAppColors.
    Switch(checked, onCheckedChange, modifier, enabled = enabled, colors = SwitchDefaults.colors(
        uncheckedThumbColor = getColors().surfaceDefault,
        checkedThumbColor = getColors().actionPrimaryAlternative,
        checkedTrackColor = getColors().actionSecondaryDefault,
        uncheckedTrackColor = getColors().controlsDefault,
        uncheckedBorderColor = Color.Unspecified,
        checkedBorderColor = Color.Unspecified,
        disabledCheckedTrackColor = getColors().controlsDisabled,
        disabledCheckedThumbColor = getColors().actionSecondaryDisabled,
        disabledCheckedBorderColor = Color.Unspecified,
        disabledUncheckedTrackColor = getColors().actionSecondaryDisabled,
        disabledUncheckedBorderColor = Color.Unspecified,
        disabledUncheckedThumbColor = LocalAppColors.current.surfaceDisabled
    ))
  }
}
