/*
 * Names the 84 numbered entries of LightColorScheme. Each val is the entry whose number equals its
 * position in the object, so surfaceDefault is lightScheme1, surfaceDimmedDefault lightScheme12
 * and easterEgg lightScheme84. The object only forwards these values and adds no logic of its own.
 * The vals are read once, on the object's first access, and their types are inferred from the
 * entries. LightPalette declares the same names in the same order against DarkColorScheme, so a
 * token at position k in either object is entry k of the other scheme.
 */
package tokens

import theme.LightColorScheme

/**
 * The dark theme's colour tokens by name, in the order of ColorScheme's parameters, which is the
 * order of the numbered entries. The dark values (dark surfaces, light content) are the entries of
 * theme.LightColorScheme; theme.DarkColorScheme holds the light ones.
 */
object DarkPalette {
    /**
     * Surface tokens take entries 1 to 12. Inserting a token anywhere shifts every later position,
     * so entry numbers have to move with it to keep position and number equal.
     */
    val surfaceDefault = LightColorScheme.lightScheme1
    val surfaceReduced = LightColorScheme.lightScheme2
    val surfaceReducedAlternative = LightColorScheme.lightScheme3
    val surfacePressed = LightColorScheme.lightScheme4
    val surfacePressedAlternative = LightColorScheme.lightScheme5
    val surfaceContrastDefault = LightColorScheme.lightScheme6
    val surfaceContrastPressed = LightColorScheme.lightScheme7
    val surfaceSelectedDefault = LightColorScheme.lightScheme8
    val surfaceSelectedPressed = LightColorScheme.lightScheme9
    val surfaceCriticalDefault = LightColorScheme.lightScheme10
    val surfaceSuccessDefault = LightColorScheme.lightScheme11
    val surfaceDimmedDefault = LightColorScheme.lightScheme12
    /**
     * Content tokens take entries 13 to 28. The Alternative variants of contrast, critical and
     * success sit together as a block at 25 to 27, after their defaults at 22 to 24, not beside
     * them.
     */
    val contentDefault = LightColorScheme.lightScheme13
    val contentReduced = LightColorScheme.lightScheme14
    val contentDisabled = LightColorScheme.lightScheme15
    val contentOnActionPrimaryDefault = LightColorScheme.lightScheme16
    val contentOnActionPrimaryDisabled = LightColorScheme.lightScheme17
    val contentOnActionPrimaryDisabledAlternative = LightColorScheme.lightScheme18
    val contentOnActionSecondaryDefault = LightColorScheme.lightScheme19
    val contentOnActionSecondaryDisabled = LightColorScheme.lightScheme20
    val contentOnAccentDefault = LightColorScheme.lightScheme21
    val contentOnContrastDefault = LightColorScheme.lightScheme22
    val contentOnCriticalDefault = LightColorScheme.lightScheme23
    val contentOnSuccessDefault = LightColorScheme.lightScheme24
    /**
     * Entry 27 closes the Alternative block. Entry 28 is the only content token tied to a fixed
     * background.
     */
    val contentOnContrastDefaultAlternative = LightColorScheme.lightScheme25
    val contentOnCriticalDefaultAlternative = LightColorScheme.lightScheme26
    val contentOnSuccessDefaultAlternative = LightColorScheme.lightScheme27
    val contentOnBackgroundFixedDefault = LightColorScheme.lightScheme28
    /**
     * Action tokens take entries 29 to 39: primary default at 29 to 32, primary alternative at 33
     * to 36 and secondary at 37 to 39.
     */
    val actionPrimaryDefault = LightColorScheme.lightScheme29
    val actionPrimaryDefaultPressed = LightColorScheme.lightScheme30
    val actionPrimaryDefaultDisabled = LightColorScheme.lightScheme31
    val actionPrimaryDefaultDisabledAlternative = LightColorScheme.lightScheme32
    val actionPrimaryAlternative = LightColorScheme.lightScheme33
    val actionPrimaryAlternativePressed = LightColorScheme.lightScheme34
    val actionPrimaryAlternativePressedReduced = LightColorScheme.lightScheme35
    val actionPrimaryAlternativeDisabled = LightColorScheme.lightScheme36
    val actionSecondaryDefault = LightColorScheme.lightScheme37
    val actionSecondaryPressed = LightColorScheme.lightScheme38
    val actionSecondaryDisabled = LightColorScheme.lightScheme39
    /**
     * Accent takes entries 40 to 42, input 43 and 44, and controls 45 to 48.
     */
    val accentDefault = LightColorScheme.lightScheme40
    val accentDefaultAlternative = LightColorScheme.lightScheme41
    val accentDefaultDisabled = LightColorScheme.lightScheme42
    val inputDefault = LightColorScheme.lightScheme43
    val inputDisabled = LightColorScheme.lightScheme44
    val controlsDefault = LightColorScheme.lightScheme45
    val controlsAlternative = LightColorScheme.lightScheme46
    val controlsPressed = LightColorScheme.lightScheme47
    val controlsDisabled = LightColorScheme.lightScheme48
    /**
     * Critical takes entries 49 to 54, ending with the token for content on the critical contrast
     * surface at 54.
     */
    val criticalDefault = LightColorScheme.lightScheme49
    val criticalAlternative = LightColorScheme.lightScheme50
    val criticalPressed = LightColorScheme.lightScheme51
    val criticalDisabled = LightColorScheme.lightScheme52
    val criticalContrast = LightColorScheme.lightScheme53
    val criticalOnContrastDefault = LightColorScheme.lightScheme54
    /**
     * Success takes entries 55 to 58. Unlike critical at 49 to 54, it has no pressed or disabled
     * entry.
     */
    val successDefault = LightColorScheme.lightScheme55
    val successAlternative = LightColorScheme.lightScheme56
    val successContrast = LightColorScheme.lightScheme57
    val successOnContrastDefault = LightColorScheme.lightScheme58
    /**
     * Border tokens take entries 59 to 68: pairs for action secondary, input, control and
     * selected, then one each for success and critical.
     */
    val borderOnActionSecondaryDefault = LightColorScheme.lightScheme59
    val borderOnActionSecondaryDisabled = LightColorScheme.lightScheme60
    val borderOnInputDefault = LightColorScheme.lightScheme61
    val borderOnInputActive = LightColorScheme.lightScheme62
    val borderOnControlDefault = LightColorScheme.lightScheme63
    val borderOnControlDisabled = LightColorScheme.lightScheme64
    val borderOnSelectedDefault = LightColorScheme.lightScheme65
    val borderOnSelectedDisabled = LightColorScheme.lightScheme66
    val borderOnSuccessDefault = LightColorScheme.lightScheme67
    val borderOnCriticalDefault = LightColorScheme.lightScheme68
    /**
     * Accessory tokens take entries 69 to 74.
     */
    val accessoryDefault = LightColorScheme.lightScheme69
    val accessoryDefaultAlternative = LightColorScheme.lightScheme70
    val accessoryReduced = LightColorScheme.lightScheme71
    val accessoryReducedAlternative = LightColorScheme.lightScheme72
    val accessoryAlternative = LightColorScheme.lightScheme73
    val accessoryContrast = LightColorScheme.lightScheme74
    /**
     * Background tokens take entries 75 to 80. backgroundFixedDefault at 80 matches
     * contentOnBackgroundFixedDefault at 28 by name only.
     */
    val backgroundDefault = LightColorScheme.lightScheme75
    val backgroundAlternative = LightColorScheme.lightScheme76
    val backgroundDimmedDefault = LightColorScheme.lightScheme77
    val backgroundDimmedReduced = LightColorScheme.lightScheme78
    val backgroundDimmedReducedAlternative = LightColorScheme.lightScheme79
    val backgroundFixedDefault = LightColorScheme.lightScheme80
    /**
     * Shadow tokens take entries 81 to 83.
     */
    val shadowDefault = LightColorScheme.lightScheme81
    val shadowDefaultAlternative = LightColorScheme.lightScheme82
    val shadowReduced = LightColorScheme.lightScheme83
    /**
     * The highest entry, 84. A token appended after it would take entry 85.
     */
    val easterEgg = LightColorScheme.lightScheme84
}
