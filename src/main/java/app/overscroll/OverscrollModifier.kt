/*
 * Draws the edge effects of an OverscrollEffect one edge at a time, in left, top, right, bottom
 * order. For each edge, a mirrored negation effect that still has distance is drawn with the
 * opposite side's routine and then finished. Next, the main effect is drawn if it is active, and
 * the negation is pulled by the main effect's distance. The draw results of the main effects are
 * OR-ed into one flag, which triggers invalidateOverscroll.
 */
package app.overscroll

import androidx.compose.ui.platform.f2_2
import androidx.compose.ui.platform.i2_2
import b1.l_2
import app.graphics.e0_2
import app.draw.d_2
import z0.h_2

internal class OverscrollModifier(
    val overscrollEffect: OverscrollEffect
) : i2_2(f2_2.a_6), h_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverscrollModifier) return false
        return overscrollEffect == other.overscrollEffect
    }

    override fun hashCode(): Int {
        return overscrollEffect.hashCode()
    }

    @Suppress("detekt.CyclomaticComplexMethod")
    override fun d_2.r() {
        d1()

        val effect = overscrollEffect
        // Draw effects only if the container size is not empty
        if (l_2.e(effect.containerSize)) return

        val canvas = F0().h()
        // Read only to observe the redraw signal
        effect.redrawSignal.value
        val nativeCanvas = (canvas as e0_2).a

        val leftEffectNegation = effect.leftEffectNegation
        // A negation effect is drawn with the opposite edge's routine (left with drawRight) and
        // then finished, so its draw result never feeds the invalidation flag.
        if (EdgeEffectCompat.getDistance(leftEffectNegation) != 0f) {
            effect.drawRight(this, leftEffectNegation, nativeCanvas)
            leftEffectNegation.finish()
        }

        val leftEffect = effect.leftEffect
        var needsInvalidation = false
        if (!leftEffect.isFinished) {
            needsInvalidation = effect.drawLeft(this, leftEffect, nativeCanvas)
            // Because the negation was finished above and is pulled here, it holds this frame's
            // distance, and the next pass draws it.
            EdgeEffectCompat.pull(leftEffectNegation, EdgeEffectCompat.getDistance(leftEffect))
        }

        val topEffectNegation = effect.topEffectNegation
        if (EdgeEffectCompat.getDistance(topEffectNegation) != 0f) {
            effect.drawBottom(this, topEffectNegation, nativeCanvas)
            topEffectNegation.finish()
        }

        val topEffect = effect.topEffect
        val config = effect.overscrollConfig
        if (!topEffect.isFinished) {
            val save = nativeCanvas.save()
            // The top effect is drawn inline rather than through a draw helper, translated
            // vertically by A0 of the draw padding; save and restoreToCount keep that shift from
            // reaching later edges.
            nativeCanvas.translate(0f, A0(config.drawPadding.d()))
            val invalidate = topEffect.draw(nativeCanvas)
            nativeCanvas.restoreToCount(save)
            needsInvalidation = invalidate || needsInvalidation
            EdgeEffectCompat.pull(topEffectNegation, EdgeEffectCompat.getDistance(topEffect))
        }

        val rightEffectNegation = effect.rightEffectNegation
        if (EdgeEffectCompat.getDistance(rightEffectNegation) != 0f) {
            effect.drawLeft(this, rightEffectNegation, nativeCanvas)
            rightEffectNegation.finish()
        }

        val rightEffect = effect.rightEffect
        if (!rightEffect.isFinished) {
            // The draw call sits left of ||, so it always runs even when invalidation is already
            // requested; swapping the operands would skip drawing.
            needsInvalidation = effect.drawRight(this, rightEffect, nativeCanvas) || needsInvalidation
            EdgeEffectCompat.pull(rightEffectNegation, EdgeEffectCompat.getDistance(rightEffect))
        }

        val bottomEffectNegation = effect.bottomEffectNegation
        if (EdgeEffectCompat.getDistance(bottomEffectNegation) != 0f) {
            val save = nativeCanvas.save()
            nativeCanvas.translate(0f, A0(config.drawPadding.d()))
            bottomEffectNegation.draw(nativeCanvas)
            nativeCanvas.restoreToCount(save)
            bottomEffectNegation.finish()
        }

        val bottomEffect = effect.bottomEffect
        if (!bottomEffect.isFinished) {
            needsInvalidation = effect.drawBottom(this, bottomEffect, nativeCanvas) || needsInvalidation
            EdgeEffectCompat.pull(bottomEffectNegation, EdgeEffectCompat.getDistance(bottomEffect))
        }

        if (needsInvalidation) {
            effect.invalidateOverscroll()
        }
    }

    override fun toString(): String {
        return "DrawOverscrollModifier(overscrollEffect=$overscrollEffect)"
    }
}
