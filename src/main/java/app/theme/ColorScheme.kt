/*
 * Holds one complete palette of named color roles for a Compose UI, grouped by name prefix into
 * surface, content, action, accent, input, controls, critical, success, border, accessory,
 * background and shadow roles, plus a flag saying whether the palette is a light one. Every value
 * is a read-only property fixed at construction, so switching themes means building another
 * instance or calling copy with the roles that differ. Because the type is a data class, equals,
 * hashCode, copy and the componentN functions are generated from all constructor properties. Only
 * the text form is written by hand, in the toString below.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * No parameter has a default, so each caller must pass every color and isLight. Every parameter
 * but the last has the type Color, so passing arguments by position lets two swapped roles compile
 * without complaint; named arguments keep each value tied to its role. Two schemes compare equal
 * only when every role and isLight match, and copy(contentDefault = x) returns a scheme that
 * differs in that one role and keeps all others. The componentN functions follow declaration
 * order, so moving a parameter changes what destructuring declarations receive.
 */
data class ColorScheme(
    val surfaceDefault: Color,
    val surfaceReduced: Color,
    val surfaceReducedAlternative: Color,
    val surfacePressed: Color,
    val surfacePressedAlternative: Color,
    val surfaceContrastDefault: Color,
    val surfaceContrastPressed: Color,
    val surfaceSelectedDefault: Color,
    val surfaceSelectedPressed: Color,
    val surfaceCriticalDefault: Color,
    val surfaceSuccessDefault: Color,
    val surfaceDimmedDefault: Color,
    val contentDefault: Color,
    val contentReduced: Color,
    val contentDisabled: Color,
    val contentOnActionPrimaryDefault: Color,
    val contentOnActionPrimaryDisabled: Color,
    val contentOnActionPrimaryDisabledAlternative: Color,
    val contentOnActionSecondaryDefault: Color,
    val contentOnActionSecondaryDisabled: Color,
    val contentOnAccentDefault: Color,
    val contentOnContrastDefault: Color,
    val contentOnCriticalDefault: Color,
    val contentOnSuccessDefault: Color,
    val contentOnContrastDefaultAlternative: Color,
    val contentOnCriticalDefaultAlternative: Color,
    val contentOnSuccessDefaultAlternative: Color,
    val contentOnBackgroundFixedDefault: Color,
    val actionPrimaryDefault: Color,
    val actionPrimaryDefaultPressed: Color,
    val actionPrimaryDefaultDisabled: Color,
    val actionPrimaryDefaultDisabledAlternative: Color,
    val actionPrimaryAlternative: Color,
    val actionPrimaryAlternativePressed: Color,
    val actionPrimaryAlternativePressedReduced: Color,
    val actionPrimaryAlternativeDisabled: Color,
    val actionSecondaryDefault: Color,
    val actionSecondaryPressed: Color,
    val actionSecondaryDisabled: Color,
    val accentDefault: Color,
    val accentDefaultAlternative: Color,
    val accentDefaultDisabled: Color,
    val inputDefault: Color,
    val inputDisabled: Color,
    val controlsDefault: Color,
    val controlsAlternative: Color,
    val controlsPressed: Color,
    val controlsDisabled: Color,
    val criticalDefault: Color,
    val criticalAlternative: Color,
    val criticalPressed: Color,
    val criticalDisabled: Color,
    val criticalContrast: Color,
    val criticalOnContrastDefault: Color,
    val successDefault: Color,
    val successAlternative: Color,
    val successContrast: Color,
    val successOnContrastDefault: Color,
    val borderOnActionSecondaryDefault: Color,
    val borderOnActionSecondaryDisabled: Color,
    val borderOnInputDefault: Color,
    val borderOnInputActive: Color,
    val borderOnControlDefault: Color,
    val borderOnControlDisabled: Color,
    val borderOnSelectedDefault: Color,
    val borderOnSelectedDisabled: Color,
    val borderOnSuccessDefault: Color,
    val borderOnCriticalDefault: Color,
    val accessoryDefault: Color,
    val accessoryDefaultAlternative: Color,
    val accessoryReduced: Color,
    val accessoryReducedAlternative: Color,
    val accessoryAlternative: Color,
    val accessoryContrast: Color,
    val backgroundDefault: Color,
    val backgroundAlternative: Color,
    val backgroundDimmedDefault: Color,
    val backgroundDimmedReduced: Color,
    val backgroundDimmedReducedAlternative: Color,
    val backgroundFixedDefault: Color,
    val shadowDefault: Color,
    val shadowDefaultAlternative: Color,
    val shadowReduced: Color,
    val easterEgg: Color,
    val isLight: Boolean,
) {
    // Replaces the generated data class text with one built by string templates, each role
    // rendered as name=value using Color's own toString. Entries follow the constructor's
    // declaration order and are joined with ", "; isLight comes last with no trailing separator,
    // then the closing parenthesis. For a dark palette the text therefore ends with
    // "isLight=false)". The prefix is the literal "Colors(", not the class name. A property added
    // to the constructor is picked up by equals, hashCode and copy automatically, but it never
    // appears in this text until a matching line is added here.
    override fun toString(): String =
        "Colors(" +
            "surfaceDefault=$surfaceDefault, " +
            "surfaceReduced=$surfaceReduced, " +
            "surfaceReducedAlternative=$surfaceReducedAlternative, " +
            "surfacePressed=$surfacePressed, " +
            "surfacePressedAlternative=$surfacePressedAlternative, " +
            "surfaceContrastDefault=$surfaceContrastDefault, " +
            "surfaceContrastPressed=$surfaceContrastPressed, " +
            "surfaceSelectedDefault=$surfaceSelectedDefault, " +
            "surfaceSelectedPressed=$surfaceSelectedPressed, " +
            "surfaceCriticalDefault=$surfaceCriticalDefault, " +
            "surfaceSuccessDefault=$surfaceSuccessDefault, " +
            "surfaceDimmedDefault=$surfaceDimmedDefault, " +
            "contentDefault=$contentDefault, " +
            "contentReduced=$contentReduced, " +
            "contentDisabled=$contentDisabled, " +
            "contentOnActionPrimaryDefault=$contentOnActionPrimaryDefault, " +
            "contentOnActionPrimaryDisabled=$contentOnActionPrimaryDisabled, " +
            "contentOnActionPrimaryDisabledAlternative=$contentOnActionPrimaryDisabledAlternative, " +
            "contentOnActionSecondaryDefault=$contentOnActionSecondaryDefault, " +
            "contentOnActionSecondaryDisabled=$contentOnActionSecondaryDisabled, " +
            "contentOnAccentDefault=$contentOnAccentDefault, " +
            "contentOnContrastDefault=$contentOnContrastDefault, " +
            "contentOnCriticalDefault=$contentOnCriticalDefault, " +
            "contentOnSuccessDefault=$contentOnSuccessDefault, " +
            "contentOnContrastDefaultAlternative=$contentOnContrastDefaultAlternative, " +
            "contentOnCriticalDefaultAlternative=$contentOnCriticalDefaultAlternative, " +
            "contentOnSuccessDefaultAlternative=$contentOnSuccessDefaultAlternative, " +
            "contentOnBackgroundFixedDefault=$contentOnBackgroundFixedDefault, " +
            "actionPrimaryDefault=$actionPrimaryDefault, " +
            "actionPrimaryDefaultPressed=$actionPrimaryDefaultPressed, " +
            "actionPrimaryDefaultDisabled=$actionPrimaryDefaultDisabled, " +
            "actionPrimaryDefaultDisabledAlternative=$actionPrimaryDefaultDisabledAlternative, " +
            "actionPrimaryAlternative=$actionPrimaryAlternative, " +
            "actionPrimaryAlternativePressed=$actionPrimaryAlternativePressed, " +
            "actionPrimaryAlternativePressedReduced=$actionPrimaryAlternativePressedReduced, " +
            "actionPrimaryAlternativeDisabled=$actionPrimaryAlternativeDisabled, " +
            "actionSecondaryDefault=$actionSecondaryDefault, " +
            "actionSecondaryPressed=$actionSecondaryPressed, " +
            "actionSecondaryDisabled=$actionSecondaryDisabled, " +
            "accentDefault=$accentDefault, " +
            "accentDefaultAlternative=$accentDefaultAlternative, " +
            "accentDefaultDisabled=$accentDefaultDisabled, " +
            "inputDefault=$inputDefault, " +
            "inputDisabled=$inputDisabled, " +
            "controlsDefault=$controlsDefault, " +
            "controlsAlternative=$controlsAlternative, " +
            "controlsPressed=$controlsPressed, " +
            "controlsDisabled=$controlsDisabled, " +
            "criticalDefault=$criticalDefault, " +
            "criticalAlternative=$criticalAlternative, " +
            "criticalPressed=$criticalPressed, " +
            "criticalDisabled=$criticalDisabled, " +
            "criticalContrast=$criticalContrast, " +
            "criticalOnContrastDefault=$criticalOnContrastDefault, " +
            "successDefault=$successDefault, " +
            "successAlternative=$successAlternative, " +
            "successContrast=$successContrast, " +
            "successOnContrastDefault=$successOnContrastDefault, " +
            "borderOnActionSecondaryDefault=$borderOnActionSecondaryDefault, " +
            "borderOnActionSecondaryDisabled=$borderOnActionSecondaryDisabled, " +
            "borderOnInputDefault=$borderOnInputDefault, " +
            "borderOnInputActive=$borderOnInputActive, " +
            "borderOnControlDefault=$borderOnControlDefault, " +
            "borderOnControlDisabled=$borderOnControlDisabled, " +
            "borderOnSelectedDefault=$borderOnSelectedDefault, " +
            "borderOnSelectedDisabled=$borderOnSelectedDisabled, " +
            "borderOnSuccessDefault=$borderOnSuccessDefault, " +
            "borderOnCriticalDefault=$borderOnCriticalDefault, " +
            "accessoryDefault=$accessoryDefault, " +
            "accessoryDefaultAlternative=$accessoryDefaultAlternative, " +
            "accessoryReduced=$accessoryReduced, " +
            "accessoryReducedAlternative=$accessoryReducedAlternative, " +
            "accessoryAlternative=$accessoryAlternative, " +
            "accessoryContrast=$accessoryContrast, " +
            "backgroundDefault=$backgroundDefault, " +
            "backgroundAlternative=$backgroundAlternative, " +
            "backgroundDimmedDefault=$backgroundDimmedDefault, " +
            "backgroundDimmedReduced=$backgroundDimmedReduced, " +
            "backgroundDimmedReducedAlternative=$backgroundDimmedReducedAlternative, " +
            "backgroundFixedDefault=$backgroundFixedDefault, " +
            "shadowDefault=$shadowDefault, " +
            "shadowDefaultAlternative=$shadowDefaultAlternative, " +
            "shadowReduced=$shadowReduced, " +
            "easterEgg=$easterEgg, " +
            "isLight=$isLight" +
            ")"
}
