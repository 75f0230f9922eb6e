/*
 * Sets up the app's Compose theme. AppTheme picks a ColorScheme, using the dark palette when the
 * system is in dark mode and the light scheme otherwise. It then publishes that scheme, along with
 * typography, ripple indication, ripple colours, the default content colour and shimmer styling,
 * through composition locals, and runs the caller's content with bodyMNormal as the text style.
 * contentColorFor later reads the scheme back from LocalColors to map a known fill colour to a
 * matching content colour, falling back to the enclosing LocalContentColor. The file-level
 * suppression lets APIs deprecated at error level compile here.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme
import tokens.DarkPalette
import theme.SolidRippleTheme

/**
 * Holds the theme's composition locals and its two composable entry points. It has no mutable
 * state of its own, so everything the theme shares flows through the locals declared here.
 */
object MaterialTheme {

    /**
     * This is a static local, so replacing the provided Typography recomposes the whole subtree
     * under the provider rather than only the readers. When read without a provider, it yields a
     * default Typography().
     */
    val LocalTypography = staticCompositionLocalOf<Typography> { Typography() }
    /**
     * Falls back to the light scheme when read outside AppTheme. Previews or tests without a theme
     * still get colours, but always the light ones, regardless of system dark mode.
     */
    val LocalColors = staticCompositionLocalOf<ColorScheme> { LightColorSchemes.create() }

    /**
     * The colors default is evaluated on each call, so a system dark-mode switch recomposes into
     * the other scheme unless the caller passes colors explicitly. A passed scheme also drives the
     * ripple, the content colour and the shimmer gradient, because each of these is derived from
     * this argument.
     */
    @Composable
    fun AppTheme(
        colors: ColorScheme = if (isSystemInDarkTheme()) {
            // Inline dark counterpart of LightColorSchemes.create, built afresh each time this
            // default is evaluated. It mirrors the light argument list, using DarkPalette tokens
            // and isLight false.
            ColorScheme(
                surfaceDefault = DarkPalette.surfaceDefault,
                surfaceReduced = DarkPalette.surfaceReduced,
                surfaceReducedAlternative = DarkPalette.surfaceReducedAlternative,
                surfacePressed = DarkPalette.surfacePressed,
                surfacePressedAlternative = DarkPalette.surfacePressedAlternative,
                surfaceContrastDefault = DarkPalette.surfaceContrastDefault,
                surfaceContrastPressed = DarkPalette.surfaceContrastPressed,
                surfaceSelectedDefault = DarkPalette.surfaceSelectedDefault,
                surfaceSelectedPressed = DarkPalette.surfaceSelectedPressed,
                surfaceCriticalDefault = DarkPalette.surfaceCriticalDefault,
                surfaceSuccessDefault = DarkPalette.surfaceSuccessDefault,
                surfaceDimmedDefault = DarkPalette.surfaceDimmedDefault,
                contentDefault = DarkPalette.contentDefault,
                contentReduced = DarkPalette.contentReduced,
                contentDisabled = DarkPalette.contentDisabled,
                contentOnActionPrimaryDefault = DarkPalette.contentOnActionPrimaryDefault,
                contentOnActionPrimaryDisabled = DarkPalette.contentOnActionPrimaryDisabled,
                contentOnActionPrimaryDisabledAlternative = DarkPalette.contentOnActionPrimaryDisabledAlternative,
                contentOnActionSecondaryDefault = DarkPalette.contentOnActionSecondaryDefault,
                contentOnActionSecondaryDisabled = DarkPalette.contentOnActionSecondaryDisabled,
                contentOnAccentDefault = DarkPalette.contentOnAccentDefault,
                contentOnContrastDefault = DarkPalette.contentOnContrastDefault,
                contentOnCriticalDefault = DarkPalette.contentOnCriticalDefault,
                contentOnSuccessDefault = DarkPalette.contentOnSuccessDefault,
                contentOnContrastDefaultAlternative = DarkPalette.contentOnContrastDefaultAlternative,
                contentOnCriticalDefaultAlternative = DarkPalette.contentOnCriticalDefaultAlternative,
                contentOnSuccessDefaultAlternative = DarkPalette.contentOnSuccessDefaultAlternative,
                contentOnBackgroundFixedDefault = DarkPalette.contentOnBackgroundFixedDefault,
                actionPrimaryDefault = DarkPalette.actionPrimaryDefault,
                actionPrimaryDefaultPressed = DarkPalette.actionPrimaryDefaultPressed,
                actionPrimaryDefaultDisabled = DarkPalette.actionPrimaryDefaultDisabled,
                actionPrimaryDefaultDisabledAlternative = DarkPalette.actionPrimaryDefaultDisabledAlternative,
                actionPrimaryAlternative = DarkPalette.actionPrimaryAlternative,
                actionPrimaryAlternativePressed = DarkPalette.actionPrimaryAlternativePressed,
                actionPrimaryAlternativePressedReduced = DarkPalette.actionPrimaryAlternativePressedReduced,
                actionPrimaryAlternativeDisabled = DarkPalette.actionPrimaryAlternativeDisabled,
                actionSecondaryDefault = DarkPalette.actionSecondaryDefault,
                actionSecondaryPressed = DarkPalette.actionSecondaryPressed,
                actionSecondaryDisabled = DarkPalette.actionSecondaryDisabled,
                accentDefault = DarkPalette.accentDefault,
                accentDefaultAlternative = DarkPalette.accentDefaultAlternative,
                accentDefaultDisabled = DarkPalette.accentDefaultDisabled,
                inputDefault = DarkPalette.inputDefault,
                inputDisabled = DarkPalette.inputDisabled,
                controlsDefault = DarkPalette.controlsDefault,
                controlsAlternative = DarkPalette.controlsAlternative,
                controlsPressed = DarkPalette.controlsPressed,
                controlsDisabled = DarkPalette.controlsDisabled,
                criticalDefault = DarkPalette.criticalDefault,
                criticalAlternative = DarkPalette.criticalAlternative,
                criticalPressed = DarkPalette.criticalPressed,
                criticalDisabled = DarkPalette.criticalDisabled,
                criticalContrast = DarkPalette.criticalContrast,
                criticalOnContrastDefault = DarkPalette.criticalOnContrastDefault,
                successDefault = DarkPalette.successDefault,
                successAlternative = DarkPalette.successAlternative,
                successContrast = DarkPalette.successContrast,
                successOnContrastDefault = DarkPalette.successOnContrastDefault,
                borderOnActionSecondaryDefault = DarkPalette.borderOnActionSecondaryDefault,
                borderOnActionSecondaryDisabled = DarkPalette.borderOnActionSecondaryDisabled,
                borderOnInputDefault = DarkPalette.borderOnInputDefault,
                borderOnInputActive = DarkPalette.borderOnInputActive,
                borderOnControlDefault = DarkPalette.borderOnControlDefault,
                borderOnControlDisabled = DarkPalette.borderOnControlDisabled,
                borderOnSelectedDefault = DarkPalette.borderOnSelectedDefault,
                borderOnSelectedDisabled = DarkPalette.borderOnSelectedDisabled,
                borderOnSuccessDefault = DarkPalette.borderOnSuccessDefault,
                borderOnCriticalDefault = DarkPalette.borderOnCriticalDefault,
                accessoryDefault = DarkPalette.accessoryDefault,
                accessoryDefaultAlternative = DarkPalette.accessoryDefaultAlternative,
                accessoryReduced = DarkPalette.accessoryReduced,
                accessoryReducedAlternative = DarkPalette.accessoryReducedAlternative,
                accessoryAlternative = DarkPalette.accessoryAlternative,
                accessoryContrast = DarkPalette.accessoryContrast,
                backgroundDefault = DarkPalette.backgroundDefault,
                backgroundAlternative = DarkPalette.backgroundAlternative,
                backgroundDimmedDefault = DarkPalette.backgroundDimmedDefault,
                backgroundDimmedReduced = DarkPalette.backgroundDimmedReduced,
                backgroundDimmedReducedAlternative = DarkPalette.backgroundDimmedReducedAlternative,
                backgroundFixedDefault = DarkPalette.backgroundFixedDefault,
                shadowDefault = DarkPalette.shadowDefault,
                shadowDefaultAlternative = DarkPalette.shadowDefaultAlternative,
                shadowReduced = DarkPalette.shadowReduced,
                easterEgg = DarkPalette.easterEgg,
                isLight = false,
            )
        } else {
            // Builds from the same palette as the LocalColors fallback, so themed and unthemed
            // reads hold the same token values in light mode.
            LightColorSchemes.create()
        },
        content: @Composable () -> Unit,
    ) {

        // rememberRipple keeps the indication across recompositions instead of creating a new one
        // on every pass.
        val ripple = rememberRipple()
        // All locals are provided in one call, so the content lambda sees every theme value
        // together. The LocalContentColor set to actionPrimaryDefault is also what contentColorFor
        // returns for colours it does not recognise. The shimmer runs a 1400 ms linear sweep that
        // restarts without reversing. Its gradient starts and ends on accentDefaultAlternative
        // with accentDefaultDisabled in the middle, so the band fades in and out symmetrically.
        CompositionLocalProvider(
            LocalColors provides colors,
            LocalIndication provides ripple,
            // The ripple colours are read from [colors], not from the enclosing theme.
            LocalRippleTheme provides SolidRippleTheme(
                rippleColor = colors.accentDefault,
                contentColor = colors.actionPrimaryDefault,
            ),
            LocalTypography provides Typography(),
            LocalAppColors provides AppColors(colors),
            LocalAppTypography provides AppTypography(Typography()),
            LocalContentColor provides colors.actionPrimaryDefault,
            LocalShimmerTheme provides defaultShimmerTheme.copy(
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1400,
                        delayMillis = 0,
                        easing = LinearEasing,
                    ),
                    repeatMode = RepeatMode.Restart,
                ),
                blendMode = BlendMode.SrcOver,
                rotation = 0f,
                shaderColors = listOf(
                    colors.accentDefaultAlternative,
                    colors.accentDefaultDisabled,
                    colors.accentDefaultAlternative,
                ),
            ),
        ) {
            // Nested inside the provider so that LocalTypography.current already resolves to the
            // Typography() provided just above, making bodyMNormal the default text style for all
            // content.
            ProvideTextStyle(
                value = LocalTypography.current.bodyMNormal,
                content = content,
            )
        }
    }

    /**
     * Maps a colour from the current scheme to the colour to draw on top of it. Matching is by
     * colour value, not by token, and when takes the first matching branch, so if two tokens share
     * a value the earlier branch wins. A colour with no branch becomes Color.Unspecified here and
     * is then replaced by the enclosing LocalContentColor.
     */
    @Composable
    fun contentColorFor(color: Color): Color {
        val colors = LocalColors.current
        val contentColor = when (color) {
            // Light surfaces and backgrounds take the default content colour: white is also
            // contentOnActionPrimaryDefault, whose branch would give a near-white one.
            colors.surfaceDefault, colors.backgroundDefault -> colors.contentDefault
            // Example: contentColorFor(getColors().accentDefault) returns actionPrimaryDefault,
            // the same colour AppTheme installs as LocalContentColor. The exception is when
            // accentDefault equals surfaceDefault or backgroundDefault, in which case the branch
            // above answers first.
            colors.accentDefault -> colors.actionPrimaryDefault

            // The content tokens from here on are looked up in the reverse direction: passing a
            // content colour returns an action or fill colour for it.
            colors.contentOnActionPrimaryDefault -> colors.actionPrimaryDefaultDisabledAlternative
            colors.contentOnActionPrimaryDisabledAlternative -> colors.actionPrimaryDefaultPressed
            colors.contentOnActionSecondaryDefault -> colors.actionSecondaryDefault
            colors.contentOnActionPrimaryDisabled -> colors.actionPrimaryDefaultDisabledAlternative
            colors.contentOnCriticalDefault -> colors.actionSecondaryDisabled
            colors.contentOnSuccessDefault -> colors.actionSecondaryDisabled

            colors.criticalPressed -> colors.actionPrimaryDefault
            colors.successDefault -> colors.actionPrimaryDefaultDisabled
            colors.backgroundDefault -> colors.actionPrimaryDefaultDisabled

            colors.controlsPressed -> colors.controlsPressed
            colors.inputDefault -> colors.actionSecondaryPressed
            colors.inputDisabled -> colors.actionPrimaryDefault

            else -> Color.Unspecified
        }
        // Unspecified serves as the not-found marker. Under AppTheme the fallback is
        // actionPrimaryDefault unless a nearer provider overrides LocalContentColor. Example: a
        // colour equal to no scheme token returns that inherited value.
        return if (contentColor == Color.Unspecified) LocalContentColor.current else contentColor
    }
}
