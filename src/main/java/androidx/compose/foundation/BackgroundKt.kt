/*
 * Adds background modifiers that pass a BackgroundElement at full alpha to j: one takes a brush,
 * one a color and shape, and the color-only form uses the default shape.
 */
package androidx.compose.foundation

import androidx.compose.ui.e_2
import app.graphics.ColorTokens
import app.graphics.ShaderBrush2
import app.graphics.TextStyleHolder

fun e_2.background(brush: ShaderBrush2): e_2 {
    return j(
        BackgroundElement(
            0L,
            brush,
            1.0f,
            ColorTokens.defaultShape,
            1
        )
    )
}

fun e_2.background(
    color: Long,
    shape: TextStyleHolder,
) = j(
    BackgroundElement(
        color,
        null,
        1.0f,
        shape,
        2
    )
)

fun e_2.background(color: Long) = background(color, ColorTokens.defaultShape)
