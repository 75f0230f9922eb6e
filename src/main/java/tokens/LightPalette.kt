/*
 * Gives names to the 84 numbered entries of DarkColorScheme. The val at position N in this object
 * is darkSchemeN, so surfaceDefault is darkScheme1, actionPrimaryDefault darkScheme29 and
 * easterEgg darkScheme84. Nothing is computed here, and every value is read once when the object
 * is first accessed. The names and their order match DarkPalette token for token, so changing a
 * name or the order in one object and not the other makes the two themes pair different entries
 * under the same name.
 */
package tokens

import theme.DarkColorScheme

/**
 * The light theme's colour tokens by name, in the order of ColorScheme's parameters, which is the
 * order of the numbered entries. The light values (white surfaces, dark content) are the entries of
 * theme.DarkColorScheme; theme.LightColorScheme holds the dark ones.
 */
object LightPalette {
    /**
     * Surface tokens use entries 1 to 12. Keep the entry number equal to the position when adding
     * or removing a token, or every later token points one entry off.
     */
    val surfaceDefault = DarkColorScheme.darkScheme1
    val surfaceReduced = DarkColorScheme.darkScheme2
    val surfaceReducedAlternative = DarkColorScheme.darkScheme3
    val surfacePressed = DarkColorScheme.darkScheme4
    val surfacePressedAlternative = DarkColorScheme.darkScheme5
    val surfaceContrastDefault = DarkColorScheme.darkScheme6
    val surfaceContrastPressed = DarkColorScheme.darkScheme7
    val surfaceSelectedDefault = DarkColorScheme.darkScheme8
    val surfaceSelectedPressed = DarkColorScheme.darkScheme9
    val surfaceCriticalDefault = DarkColorScheme.darkScheme10
    val surfaceSuccessDefault = DarkColorScheme.darkScheme11
    val surfaceDimmedDefault = DarkColorScheme.darkScheme12
    /**
     * Content tokens use entries 13 to 28. The three Alternative variants come after all the
     * defaults, at 25 to 27.
     */
    val contentDefault = DarkColorScheme.darkScheme13
    val contentReduced = DarkColorScheme.darkScheme14
    val contentDisabled = DarkColorScheme.darkScheme15
    val contentOnActionPrimaryDefault = DarkColorScheme.darkScheme16
    val contentOnActionPrimaryDisabled = DarkColorScheme.darkScheme17
    val contentOnActionPrimaryDisabledAlternative = DarkColorScheme.darkScheme18
    val contentOnActionSecondaryDefault = DarkColorScheme.darkScheme19
    val contentOnActionSecondaryDisabled = DarkColorScheme.darkScheme20
    val contentOnAccentDefault = DarkColorScheme.darkScheme21
    val contentOnContrastDefault = DarkColorScheme.darkScheme22
    val contentOnCriticalDefault = DarkColorScheme.darkScheme23
    val contentOnSuccessDefault = DarkColorScheme.darkScheme24
    val contentOnContrastDefaultAlternative = DarkColorScheme.darkScheme25
    val contentOnCriticalDefaultAlternative = DarkColorScheme.darkScheme26
    val contentOnSuccessDefaultAlternative = DarkColorScheme.darkScheme27
    val contentOnBackgroundFixedDefault = DarkColorScheme.darkScheme28
    /**
     * Action tokens use entries 29 to 39: four primary default, four primary alternative and three
     * secondary.
     */
    val actionPrimaryDefault = DarkColorScheme.darkScheme29
    val actionPrimaryDefaultPressed = DarkColorScheme.darkScheme30
    val actionPrimaryDefaultDisabled = DarkColorScheme.darkScheme31
    val actionPrimaryDefaultDisabledAlternative = DarkColorScheme.darkScheme32
    val actionPrimaryAlternative = DarkColorScheme.darkScheme33
    val actionPrimaryAlternativePressed = DarkColorScheme.darkScheme34
    val actionPrimaryAlternativePressedReduced = DarkColorScheme.darkScheme35
    val actionPrimaryAlternativeDisabled = DarkColorScheme.darkScheme36
    val actionSecondaryDefault = DarkColorScheme.darkScheme37
    val actionSecondaryPressed = DarkColorScheme.darkScheme38
    val actionSecondaryDisabled = DarkColorScheme.darkScheme39
    /**
     * Accent uses entries 40 to 42, input 43 and 44, and controls 45 to 48.
     */
    val accentDefault = DarkColorScheme.darkScheme40
    val accentDefaultAlternative = DarkColorScheme.darkScheme41
    val accentDefaultDisabled = DarkColorScheme.darkScheme42
    val inputDefault = DarkColorScheme.darkScheme43
    val inputDisabled = DarkColorScheme.darkScheme44
    val controlsDefault = DarkColorScheme.darkScheme45
    val controlsAlternative = DarkColorScheme.darkScheme46
    val controlsPressed = DarkColorScheme.darkScheme47
    val controlsDisabled = DarkColorScheme.darkScheme48
    /**
     * Critical uses entries 49 to 54, the widest state group: default, alternative, pressed,
     * disabled, contrast and content on contrast.
     */
    val criticalDefault = DarkColorScheme.darkScheme49
    val criticalAlternative = DarkColorScheme.darkScheme50
    val criticalPressed = DarkColorScheme.darkScheme51
    val criticalDisabled = DarkColorScheme.darkScheme52
    val criticalContrast = DarkColorScheme.darkScheme53
    val criticalOnContrastDefault = DarkColorScheme.darkScheme54
    /**
     * Success uses entries 55 to 58, with only default, alternative, contrast and content on
     * contrast.
     */
    val successDefault = DarkColorScheme.darkScheme55
    val successAlternative = DarkColorScheme.darkScheme56
    val successContrast = DarkColorScheme.darkScheme57
    val successOnContrastDefault = DarkColorScheme.darkScheme58
    /**
     * Border tokens use entries 59 to 68. The first eight form pairs, and success and critical get
     * one entry each.
     */
    val borderOnActionSecondaryDefault = DarkColorScheme.darkScheme59
    val borderOnActionSecondaryDisabled = DarkColorScheme.darkScheme60
    val borderOnInputDefault = DarkColorScheme.darkScheme61
    val borderOnInputActive = DarkColorScheme.darkScheme62
    val borderOnControlDefault = DarkColorScheme.darkScheme63
    val borderOnControlDisabled = DarkColorScheme.darkScheme64
    val borderOnSelectedDefault = DarkColorScheme.darkScheme65
    val borderOnSelectedDisabled = DarkColorScheme.darkScheme66
    val borderOnSuccessDefault = DarkColorScheme.darkScheme67
    val borderOnCriticalDefault = DarkColorScheme.darkScheme68
    /**
     * Accessory tokens use entries 69 to 74.
     */
    val accessoryDefault = DarkColorScheme.darkScheme69
    val accessoryDefaultAlternative = DarkColorScheme.darkScheme70
    val accessoryReduced = DarkColorScheme.darkScheme71
    val accessoryReducedAlternative = DarkColorScheme.darkScheme72
    val accessoryAlternative = DarkColorScheme.darkScheme73
    val accessoryContrast = DarkColorScheme.darkScheme74
    /**
     * Background tokens use entries 75 to 80.
     */
    val backgroundDefault = DarkColorScheme.darkScheme75
    val backgroundAlternative = DarkColorScheme.darkScheme76
    val backgroundDimmedDefault = DarkColorScheme.darkScheme77
    val backgroundDimmedReduced = DarkColorScheme.darkScheme78
    val backgroundDimmedReducedAlternative = DarkColorScheme.darkScheme79
    val backgroundFixedDefault = DarkColorScheme.darkScheme80
    /**
     * Shadow tokens use entries 81 to 83.
     */
    val shadowDefault = DarkColorScheme.darkScheme81
    val shadowDefaultAlternative = DarkColorScheme.darkScheme82
    val shadowReduced = DarkColorScheme.darkScheme83
    /**
     * Entry 84 is the last one this object names.
     */
    val easterEgg = DarkColorScheme.darkScheme84
}
