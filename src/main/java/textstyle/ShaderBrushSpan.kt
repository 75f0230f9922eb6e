/*
 * Span that applies a ShaderBrush and an alpha to text paint, setting alpha first and then, unless
 * size is Color.Unspecified, a shader reused while size stays the same.
 */
package textstyle

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.geometry.Color
import app.graphics.ShaderBrush
import kotlin.math.roundToInt

class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {

    private var cachedColorShader: Pair<Color, Shader>? = null
    var size: Color = Color.Unspecified

    override fun updateDrawState(textPaint: TextPaint) {
        if (!alpha.isNaN()) {
            // Clamps to 0..1, then scales to 0..255; for example, 0.5 gives 127.5, which rounds to
            // 128. NaN leaves the paint's alpha untouched.
            textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }

        // Returns before the shader step, so the paint keeps any shader it already had.
        if (size == Color.Unspecified) return

        // Reuse the cached shader while the size is unchanged
        val shader =
            if (cachedColorShader != null && cachedColorShader!!.first == size) {
                cachedColorShader!!.second
            } else {
                shaderBrush.createShader()
            }
        textPaint.shader = shader
        cachedColorShader = size to shader
    }
}
