/*
 * Draws one vertical border line over a digit box's content and fades it in using an animated
 * progress as alpha. The drawer is passed to drawWithContent, so the content is always drawn
 * first.
 */
package app.auth.phoneverification

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.geometry.Offset

class DigitBoxBorderDrawer(
    private val progressAnimatable: Animatable<Float, AnimationVector1D>,
    private val border: Brush
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) = with(drawWithContent) {
        drawContent()

        val progress = progressAnimatable.value.coerceIn(0f, 1f)
        if (progress == 0f) return@with

        val strokeWidth = PhoneVerificationStyle.digitBoxPadding.toPx()

        // Caps the x position so the line stays inside the box. With minDigitSpacing 48px, width
        // 40px and stroke 4px, x becomes 38px.
        val verticalLineOffset =
            PhoneVerificationStyle.minDigitSpacing.toPx()
                .coerceAtMost(size.width - strokeWidth / 2)
        val cornerPx = PhoneVerificationStyle.cornerRadius.toPx()
        val top = Offset(verticalLineOffset, cornerPx)
        val bottom = Offset(verticalLineOffset, size.height - cornerPx)

        drawLine(
            brush = border,
            start = top,
            end = bottom,
            strokeWidth = strokeWidth,
            alpha = progress
        )
    }
}
