/*
 * Defines three themed buttons that show a dot loading indicator. Each one reads its palette from
 * LocalColors, installs a SolidRippleTheme through CompositionLocalProvider and builds Material 3
 * button colours. It then hands text, state, colours and the click callback to
 * ButtonLoadingIndicator, which draws the button. Because enabled defaults to !loading, a button
 * that is loading is disabled unless the caller passes enabled = true explicitly.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.loading.DotLoaderStyle
import app.theme.MaterialTheme.LocalColors
import androidx.compose.material.ripple.LocalRippleTheme
import theme.SolidRippleTheme

/**
 * Primary-action variant with no border and the DotsBright loader. For example, calling it with
 * loading = true and no enabled argument gives enabled = false, so the disabled container and
 * content colours below apply.
 */
@Composable
fun BrightDotsButton(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = !loading,
    showIndicator: Boolean = true,
    showContent: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // The ripple has to be provided around ButtonLoadingIndicator, because only composables inside
    // this block read the overridden LocalRippleTheme.
    CompositionLocalProvider(
        LocalRippleTheme provides SolidRippleTheme(
            LocalColors.current.actionPrimaryDefaultPressed,
            LocalColors.current.contentOnActionPrimaryDefault
        )
    ) {
        // The disabled pair applies whenever enabled is false, and by default that includes every
        // loading state.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = LocalColors.current.actionPrimaryDefault,
            contentColor = LocalColors.current.contentOnActionPrimaryDefault,
            disabledContainerColor = LocalColors.current.actionPrimaryDefaultDisabled,
            disabledContentColor = LocalColors.current.contentOnActionPrimaryDisabled
        )
        ButtonLoadingIndicator(
            modifier = modifier,
            text = text,
            enabled = enabled,
            loading = loading,
            showIndicator = showIndicator,
            showContent = showContent,
            buttonColors = buttonColors,
            loadingIndicator = DotLoaderStyle.DotsBright,
            interactionSource = interactionSource,
            onClick = onClick
        )
    }
}

/**
 * Surface-coloured variant with secondary-action content, the DotsDark loader, and a border whose
 * colour follows enabled.
 */
@Composable
fun DarkDotsButton(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = !loading,
    showIndicator: Boolean = true,
    showContent: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    CompositionLocalProvider(
        LocalRippleTheme provides SolidRippleTheme(
            LocalColors.current.surfacePressed,
            LocalColors.current.actionSecondaryDefault
        )
    ) {
        // The disabled container colour is the same as the enabled one, so a disabled button
        // differs only in its content and border colours.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = LocalColors.current.surfaceDefault,
            contentColor = LocalColors.current.actionSecondaryDefault,
            disabledContainerColor = LocalColors.current.surfaceDefault,
            disabledContentColor = LocalColors.current.actionSecondaryDisabled
        )
        // The border falls back to the disabled color when the button is disabled
        val border = BorderStroke(
            width = LoadingDimens.strokeWidth.dp,
            color = LocalColors.current.borderOnActionSecondaryDefault
                .takeIf { enabled }
                ?: LocalColors.current.borderOnActionSecondaryDisabled
        )
        // This is the only variant in this file that passes a border to ButtonLoadingIndicator.
        ButtonLoadingIndicator(
            modifier = modifier,
            text = text,
            enabled = enabled,
            loading = loading,
            showIndicator = showIndicator,
            showContent = showContent,
            buttonColors = buttonColors,
            border = border,
            loadingIndicator = DotLoaderStyle.DotsDark,
            interactionSource = interactionSource,
            onClick = onClick
        )
    }
}

/**
 * Uses the same ripple colours and content colours as DarkDotsButton, but has a transparent
 * container and no border.
 */
@Composable
fun AccentDotsButton(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = !loading,
    showIndicator: Boolean = true,
    showContent: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // The pressed ripple uses surfacePressed, so a press is the only time a surface colour appears
    // behind this otherwise transparent button.
    CompositionLocalProvider(
        LocalRippleTheme provides SolidRippleTheme(
            LocalColors.current.surfacePressed,
            LocalColors.current.actionSecondaryDefault
        )
    ) {
        // Both container states use Color.Transparent, so only the content colour shows
        // whether the button is enabled. Unlike DarkDotsButton, no border is passed here.
        val buttonColors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = LocalColors.current.actionSecondaryDefault,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = LocalColors.current.actionSecondaryDisabled
        )
        // Shares DotLoaderStyle.DotsDark with DarkDotsButton, because both put the
        // secondary-action content colour on a light or transparent background.
        ButtonLoadingIndicator(
            modifier = modifier,
            text = text,
            enabled = enabled,
            loading = loading,
            showIndicator = showIndicator,
            showContent = showContent,
            buttonColors = buttonColors,
            loadingIndicator = DotLoaderStyle.DotsDark,
            interactionSource = interactionSource,
            onClick = onClick
        )
    }
}
