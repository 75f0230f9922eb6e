package app.theme

import tokens.LightPalette

/**
 * Builds the light ColorScheme. It serves as the default of MaterialTheme.LocalColors, which
 * applies wherever no AppTheme encloses a composable. It is also the scheme AppTheme uses when the
 * system is not in dark mode.
 */
object LightColorSchemes {

    /**
     * Each call builds a new ColorScheme, taking every token from the LightPalette member of the
     * same name and setting isLight to true. The dark scheme in MaterialTheme.AppTheme lists the
     * same parameters in the same order from DarkPalette, with isLight false. A token added,
     * removed or renamed here should be changed there as well, so that both themes set it.
     * MaterialTheme.contentColorFor matches backgrounds by colour value. If two tokens here hold
     * the same LightPalette colour, only the first matching branch there is taken in the light
     * theme.
     */
    fun create(): ColorScheme = ColorScheme(
        accentDefault = LightPalette.accentDefault,
        accentDefaultAlternative = LightPalette.accentDefaultAlternative,
        accentDefaultDisabled = LightPalette.accentDefaultDisabled,
        accentOnDefault = LightPalette.accentOnDefault,
        contentOnAccentDefault = LightPalette.contentOnAccentDefault,
        accentAlternativeDefault = LightPalette.accentAlternativeDefault,
        accentAlternativeAlternative = LightPalette.accentAlternativeAlternative,
        contentOnAccentAlternative = LightPalette.contentOnAccentAlternative,
        accentSecondaryDefault = LightPalette.accentSecondaryDefault,
        accentSecondaryDefaultDisabled = LightPalette.accentSecondaryDefaultDisabled,
        accentSecondaryAlternativeDefault = LightPalette.accentSecondaryAlternativeDefault,
        accentSecondaryAlternativeDisabled = LightPalette.accentSecondaryAlternativeDisabled,

        actionPrimaryDefault = LightPalette.actionPrimaryDefault,
        actionPrimaryDefaultAlternative = LightPalette.actionPrimaryDefaultAlternative,
        actionPrimaryDefaultDisabled = LightPalette.actionPrimaryDefaultDisabled,
        actionPrimaryDefaultDisabledAlternative = LightPalette.actionPrimaryDefaultDisabledAlternative,
        actionPrimaryDefaultPressed = LightPalette.actionPrimaryDefaultPressed,
        actionSecondaryDefault = LightPalette.actionSecondaryDefault,
        actionSecondaryDisabled = LightPalette.actionSecondaryDisabled,
        actionSecondaryAlternativeDefault = LightPalette.actionSecondaryAlternativeDefault,
        actionSecondaryAlternativeDisabled = LightPalette.actionSecondaryAlternativeDisabled,
        actionSecondaryPressed = LightPalette.actionSecondaryPressed,
        actionSecondaryAlternativePressed = LightPalette.actionSecondaryAlternativePressed,
        actionSecondaryOutlineDefault = LightPalette.actionSecondaryOutlineDefault,
        actionSecondaryOutlineDisabled = LightPalette.actionSecondaryOutlineDisabled,

        contentDefault = LightPalette.contentDefault,
        contentReduced = LightPalette.contentReduced,
        contentDisabled = LightPalette.contentDisabled,
        contentOnActionPrimaryDefault = LightPalette.contentOnActionPrimaryDefault,
        contentOnActionPrimaryDisabled = LightPalette.contentOnActionPrimaryDisabled,
        contentOnActionPrimaryDisabledAlternative = LightPalette.contentOnActionPrimaryDisabledAlternative,
        contentOnActionSecondaryDefault = LightPalette.contentOnActionSecondaryDefault,
        contentOnActionSecondaryDisabled = LightPalette.contentOnActionSecondaryDisabled,
        contentOnActionSecondaryAlternative = LightPalette.contentOnActionSecondaryAlternative,
        contentOnActionSecondaryAlternativeDisabled = LightPalette.contentOnActionSecondaryAlternativeDisabled,
        contentOnContrastDefault = LightPalette.contentOnContrastDefault,
        contentOnCriticalDefault = LightPalette.contentOnCriticalDefault,
        contentOnSuccessDefault = LightPalette.contentOnSuccessDefault,

        criticalDefault = LightPalette.criticalDefault,
        criticalReduced = LightPalette.criticalReduced,
        criticalAlternative = LightPalette.criticalAlternative,
        criticalContrast = LightPalette.criticalContrast,
        criticalPressed = LightPalette.criticalPressed,

        successDefault = LightPalette.successDefault,
        successReduced = LightPalette.successReduced,
        successAlternative = LightPalette.successAlternative,
        successPressed = LightPalette.successPressed,

        backgroundDefault = LightPalette.backgroundDefault,
        backgroundAlternative = LightPalette.backgroundAlternative,
        backgroundElevated = LightPalette.backgroundElevated,
        backgroundElevatedAlternative = LightPalette.backgroundElevatedAlternative,
        backgroundTransparent = LightPalette.backgroundTransparent,
        backgroundInverse = LightPalette.backgroundInverse,
        backgroundBrand = LightPalette.backgroundBrand,
        backgroundBrandAlternative = LightPalette.backgroundBrandAlternative,
        backgroundUtility = LightPalette.backgroundUtility,
        backgroundCritical = LightPalette.backgroundCritical,
        backgroundSuccess = LightPalette.backgroundSuccess,

        accessoryDefault = LightPalette.accessoryDefault,
        accessoryReduced = LightPalette.accessoryReduced,
        accessoryAlternative = LightPalette.accessoryAlternative,
        accessoryContrast = LightPalette.accessoryContrast,
        accessoryBrand = LightPalette.accessoryBrand,
        accessoryOnBrand = LightPalette.accessoryOnBrand,
        accessoryBrandReduced = LightPalette.accessoryBrandReduced,
        accessoryUtility = LightPalette.accessoryUtility,
        accessoryHyperlink = LightPalette.accessoryHyperlink,
        accessoryCritical = LightPalette.accessoryCritical,
        accessoryOnCritical = LightPalette.accessoryOnCritical,
        accessorySuccess = LightPalette.accessorySuccess,

        controlsDefault = LightPalette.controlsDefault,
        controlsDisabled = LightPalette.controlsDisabled,
        controlsPressed = LightPalette.controlsPressed,

        inputDefault = LightPalette.inputDefault,
        inputDisabled = LightPalette.inputDisabled,
        inputCritical = LightPalette.inputCritical,

        surfaceDefault = LightPalette.surfaceDefault,
        surfaceReduced = LightPalette.surfaceReduced,
        surfaceSelectedDefault = LightPalette.surfaceSelectedDefault,
        surfacePressed = LightPalette.surfacePressed,
        surfaceContrastDefault = LightPalette.surfaceContrastDefault,
        surfaceContrastPressed = LightPalette.surfaceContrastPressed,
        surfaceCriticalDefault = LightPalette.surfaceCriticalDefault,
        surfaceSuccessDefault = LightPalette.surfaceSuccessDefault,
        isLight = true,
    )
}
