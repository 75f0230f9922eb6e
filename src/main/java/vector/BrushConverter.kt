/*
 * Turns a BrushSpec into a Brush: a shader takes priority, otherwise a nonzero color becomes a
 * SolidBrush, and no shader with color 0 yields null.
 */
package vector

import app.graphics.Brush
import app.graphics.ShaderBrush2
import app.graphics.SolidBrush
import graphics.toColor
import resutil.BrushSpec

object BrushConverter {
    @JvmStatic
    fun toBrush(spec: BrushSpec): Brush? {
        val shader = spec.shader
        return if (shader != null || spec.color != 0) {
            when {
                shader != null -> ShaderBrush2(shader)
                else -> SolidBrush(spec.color.toColor())
            }
        } else null
    }
}
