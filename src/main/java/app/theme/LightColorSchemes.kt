/*
 * Builds the light variant of the app's ColorScheme by copying each listed token of LightPalette
 * into the constructor parameter of the same name and setting isLight to true. Nothing is computed
 * or adjusted, so the result is a one-to-one snapshot of the palette. MaterialTheme reads it in
 * two places: as the fallback value of LocalColors when no theme has provided one, and as the
 * default colors argument of AppTheme when the system is not in dark mode. The dark scheme built
 * inline in AppTheme follows the same argument order, using DarkPalette and isLight false.
 */
package app.theme

import tokens.LightPalette

/**
 * Stateless holder for the light scheme factory. It keeps no cached scheme, so a caller that wants
 * one shared instance has to keep the result itself. Because ColorScheme takes each token by name,
 * reordering these arguments changes nothing, but a token passed from a differently named palette
 * entry would give that colour to the wrong role.
 */
object LightColorSchemes {

    /**
     * Returns a new ColorScheme on every call, and isLight is the only argument not taken from the
     * palette. The arguments fall into groups (surface, content, action, accent, input, controls,
     * critical, success, border, accessory, background, shadow), and each comes from the
     * LightPalette entry of the same name. A token added to ColorScheme has to be wired here and
     * in the dark branch of MaterialTheme.AppTheme to get a palette value in both themes. Calling
     * this in a composable without remember builds a new object on each recomposition, so
     * comparing whole schemes depends on ColorScheme's own equality rather than identity.
     */
    fun create(): ColorScheme = ColorScheme(
        surfaceDefault = LightPalette.surfaceDefault,
        surfaceReduced = LightPalette.surfaceReduced,
        surfaceReducedAlternative = LightPalette.surfaceReducedAlternative,
        surfacePressed = LightPalette.surfacePressed,
        surfacePressedAlternative = LightPalette.surfacePressedAlternative,
        surfaceContrastDefault = LightPalette.surfaceContrastDefault,
        surfaceContrastPressed = LightPalette.surfaceContrastPressed,
        surfaceSelectedDefault = LightPalette.surfaceSelectedDefault,
        surfaceSelectedPressed = LightPalette.surfaceSelectedPressed,
        surfaceCriticalDefault = LightPalette.surfaceCriticalDefault,
        surfaceSuccessDefault = LightPalette.surfaceSuccessDefault,
        surfaceDimmedDefault = LightPalette.surfaceDimmedDefault,
        contentDefault = LightPalette.contentDefault,
        contentReduced = LightPalette.contentReduced,
        contentDisabled = LightPalette.contentDisabled,
        contentOnActionPrimaryDefault = LightPalette.contentOnActionPrimaryDefault,
        contentOnActionPrimaryDisabled = LightPalette.contentOnActionPrimaryDisabled,
        contentOnActionPrimaryDisabledAlternative = LightPalette.contentOnActionPrimaryDisabledAlternative,
        contentOnActionSecondaryDefault = LightPalette.contentOnActionSecondaryDefault,
        contentOnActionSecondaryDisabled = LightPalette.contentOnActionSecondaryDisabled,
        contentOnAccentDefault = LightPalette.contentOnAccentDefault,
        contentOnContrastDefault = LightPalette.contentOnContrastDefault,
        contentOnCriticalDefault = LightPalette.contentOnCriticalDefault,
        contentOnSuccessDefault = LightPalette.contentOnSuccessDefault,
        contentOnContrastDefaultAlternative = LightPalette.contentOnContrastDefaultAlternative,
        contentOnCriticalDefaultAlternative = LightPalette.contentOnCriticalDefaultAlternative,
        contentOnSuccessDefaultAlternative = LightPalette.contentOnSuccessDefaultAlternative,
        contentOnBackgroundFixedDefault = LightPalette.contentOnBackgroundFixedDefault,
        actionPrimaryDefault = LightPalette.actionPrimaryDefault,
        actionPrimaryDefaultPressed = LightPalette.actionPrimaryDefaultPressed,
        actionPrimaryDefaultDisabled = LightPalette.actionPrimaryDefaultDisabled,
        actionPrimaryDefaultDisabledAlternative = LightPalette.actionPrimaryDefaultDisabledAlternative,
        actionPrimaryAlternative = LightPalette.actionPrimaryAlternative,
        actionPrimaryAlternativePressed = LightPalette.actionPrimaryAlternativePressed,
        actionPrimaryAlternativePressedReduced = LightPalette.actionPrimaryAlternativePressedReduced,
        actionPrimaryAlternativeDisabled = LightPalette.actionPrimaryAlternativeDisabled,
        actionSecondaryDefault = LightPalette.actionSecondaryDefault,
        actionSecondaryPressed = LightPalette.actionSecondaryPressed,
        actionSecondaryDisabled = LightPalette.actionSecondaryDisabled,
        accentDefault = LightPalette.accentDefault,
        accentDefaultAlternative = LightPalette.accentDefaultAlternative,
        accentDefaultDisabled = LightPalette.accentDefaultDisabled,
        inputDefault = LightPalette.inputDefault,
        inputDisabled = LightPalette.inputDisabled,
        controlsDefault = LightPalette.controlsDefault,
        controlsAlternative = LightPalette.controlsAlternative,
        controlsPressed = LightPalette.controlsPressed,
        controlsDisabled = LightPalette.controlsDisabled,
        criticalDefault = LightPalette.criticalDefault,
        criticalAlternative = LightPalette.criticalAlternative,
        criticalPressed = LightPalette.criticalPressed,
        criticalDisabled = LightPalette.criticalDisabled,
        criticalContrast = LightPalette.criticalContrast,
        criticalOnContrastDefault = LightPalette.criticalOnContrastDefault,
        successDefault = LightPalette.successDefault,
        successAlternative = LightPalette.successAlternative,
        successContrast = LightPalette.successContrast,
        successOnContrastDefault = LightPalette.successOnContrastDefault,
        borderOnActionSecondaryDefault = LightPalette.borderOnActionSecondaryDefault,
        borderOnActionSecondaryDisabled = LightPalette.borderOnActionSecondaryDisabled,
        borderOnInputDefault = LightPalette.borderOnInputDefault,
        borderOnInputActive = LightPalette.borderOnInputActive,
        borderOnControlDefault = LightPalette.borderOnControlDefault,
        borderOnControlDisabled = LightPalette.borderOnControlDisabled,
        borderOnSelectedDefault = LightPalette.borderOnSelectedDefault,
        borderOnSelectedDisabled = LightPalette.borderOnSelectedDisabled,
        borderOnSuccessDefault = LightPalette.borderOnSuccessDefault,
        borderOnCriticalDefault = LightPalette.borderOnCriticalDefault,
        accessoryDefault = LightPalette.accessoryDefault,
        accessoryDefaultAlternative = LightPalette.accessoryDefaultAlternative,
        accessoryReduced = LightPalette.accessoryReduced,
        accessoryReducedAlternative = LightPalette.accessoryReducedAlternative,
        accessoryAlternative = LightPalette.accessoryAlternative,
        accessoryContrast = LightPalette.accessoryContrast,
        backgroundDefault = LightPalette.backgroundDefault,
        backgroundAlternative = LightPalette.backgroundAlternative,
        backgroundDimmedDefault = LightPalette.backgroundDimmedDefault,
        backgroundDimmedReduced = LightPalette.backgroundDimmedReduced,
        backgroundDimmedReducedAlternative = LightPalette.backgroundDimmedReducedAlternative,
        backgroundFixedDefault = LightPalette.backgroundFixedDefault,
        shadowDefault = LightPalette.shadowDefault,
        shadowDefaultAlternative = LightPalette.shadowDefaultAlternative,
        shadowReduced = LightPalette.shadowReduced,
        easterEgg = LightPalette.easterEgg,
        isLight = true,
    )
}
