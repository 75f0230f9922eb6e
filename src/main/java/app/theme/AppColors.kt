/*
 * Turns a ColorScheme and a Typography into flat values named after components. Each AppColors or
 * AppTypography field is read once from its source when the object is built, so a new scheme takes
 * effect only through a new instance. The two CompositionLocals carry these instances down the
 * composition, and the colors and typography getters read whichever instance is current. Many
 * names alias one token, so editing a token in the scheme moves every alias with it, while editing
 * an initializer here changes only that name.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Component colours of the design components (bars, switches, text fields, chips, ripples). Each one
 * is a semantic token of the [ColorScheme] it is made from, so it follows the light and dark schemes.
 */
@Immutable
class AppColors(scheme: ColorScheme) {
    val primary: Color = scheme.actionPrimaryDefault
    val onPrimary: Color = scheme.contentOnActionPrimaryDefault
    val accent: Color = scheme.accentDefault
    val critical: Color = scheme.criticalDefault
    /**
     * textPrimary, contentPrimary and contentDefault all read contentDefault, so they always
     * agree; give one of them its own token only through its initializer.
     */
    val textPrimary: Color = scheme.contentDefault
    val contentPrimary: Color = scheme.contentDefault
    val contentDefault: Color = scheme.contentDefault
    val secondaryText: Color = scheme.contentReduced
    val disabledContent: Color = scheme.contentDisabled
    val contentDisabled: Color = scheme.contentDisabled
    val background: Color = scheme.backgroundDefault
    val backgroundAccent: Color = scheme.accentDefaultAlternative
    val surface: Color = scheme.surfaceDefault
    val surfaceDisabled: Color = scheme.surfaceReduced
    val outline: Color = scheme.borderOnActionSecondaryDefault
    val icon: Color = scheme.accessoryDefault
    val iconTint: Color = scheme.accessoryDefault
    val iconBackground: Color = scheme.accessoryReduced

    /**
     * Five ripple names (ripple, rippleColor, rippleDefault, rippleUnchecked and unselectedRipple)
     * share surfacePressed, while selectedRipple and rippleOnActionPrimary share
     * actionPrimaryDefaultPressed.
     */
    val ripple: Color = scheme.surfacePressed
    val rippleColor: Color = scheme.surfacePressed
    val rippleDefault: Color = scheme.surfacePressed
    val rippleHighlight: Color = scheme.surfaceSelectedPressed
    val rippleOnActionPrimary: Color = scheme.actionPrimaryDefaultPressed
    val rippleChecked: Color = scheme.controlsPressed
    val rippleUnchecked: Color = scheme.surfacePressed
    val selectedRipple: Color = scheme.actionPrimaryDefaultPressed
    val unselectedRipple: Color = scheme.surfacePressed

    val switchThumbChecked: Color = scheme.actionPrimaryAlternative
    val switchThumbUnchecked: Color = scheme.surfaceDefault
    val switchTrackChecked: Color = scheme.actionSecondaryDefault
    val switchTrackUnchecked: Color = scheme.contentReduced
    /**
     * Both disabled switch states take actionSecondaryDisabled, so a disabled switch looks the
     * same whether it is checked or not.
     */
    val switchThumbCheckedDisabled: Color = scheme.actionSecondaryDisabled
    val switchUncheckedDisabled: Color = scheme.actionSecondaryDisabled

    val inputBackground: Color = scheme.inputDefault
    /**
     * Focused and unfocused inputs share inputDefault as background, so focus shows only through
     * inputBorderFocused and cursor, which both use borderOnInputActive.
     */
    val inputBackgroundFocused: Color = scheme.inputDefault
    val inputBackgroundDisabled: Color = scheme.inputDisabled
    /**
     * The input error colours match the general error colours: background surfaceCriticalDefault,
     * border borderOnCriticalDefault, and label criticalDefault like critical and errorContent.
     */
    val inputBackgroundError: Color = scheme.surfaceCriticalDefault
    val inputBorder: Color = scheme.borderOnInputDefault
    val inputBorderFocused: Color = scheme.borderOnInputActive
    val inputBorderError: Color = scheme.borderOnCriticalDefault
    val borderFocused: Color = scheme.borderOnInputActive
    val inputLabel: Color = scheme.contentReduced
    val inputLabelError: Color = scheme.criticalDefault
    val inputText: Color = scheme.contentDefault
    val cursor: Color = scheme.borderOnInputActive
    val errorBackground: Color = scheme.surfaceCriticalDefault
    val errorBorder: Color = scheme.borderOnCriticalDefault
    val errorContent: Color = scheme.criticalDefault
    val successBackground: Color = scheme.surfaceSuccessDefault
    val successBorder: Color = scheme.borderOnSuccessDefault

    val onTripButtonContainerColor: Color = scheme.actionSecondaryDefault
    val onTripButtonDisabledContainerColor: Color = scheme.actionSecondaryDisabled
}

/**
 * Type styles of the design components, each a style of the [Typography] it is made from.
 */
@Immutable
class AppTypography(typography: Typography) {
    /**
     * headline and headlineMedium are the same style, headlineMStrong.
     */
    val headline: TextStyle = typography.headlineMStrong
    val headlineMedium: TextStyle = typography.headlineMStrong
    val title: TextStyle = typography.titleMStrong
    val titleSmall: TextStyle = typography.titleSStrong
    val subheadline: TextStyle = typography.titleSNormal
    val body: TextStyle = typography.bodyMNormal
    val link: TextStyle = typography.bodyMStrong
    val caption: TextStyle = typography.captionSNormal
    val titleLNormal: TextStyle = typography.titleLNormal
}

/** Provided by [MaterialTheme.AppTheme] from its colour scheme; outside it, made from the light scheme. */
val LocalAppColors = staticCompositionLocalOf { AppColors(LightColorSchemes.create()) }

/** Provided by [MaterialTheme.AppTheme]; outside it, made from a plain Typography(). */
val LocalAppTypography = staticCompositionLocalOf { AppTypography(Typography()) }

/**
 * Because it is ReadOnlyComposable, the getter only reads LocalAppColors and can be called only
 * from composable code.
 */
val colors: AppColors
    @Composable
    @ReadOnlyComposable
    get() = LocalAppColors.current

/**
 * Reads LocalAppTypography the same way colors reads its local.
 */
val typography: AppTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalAppTypography.current
