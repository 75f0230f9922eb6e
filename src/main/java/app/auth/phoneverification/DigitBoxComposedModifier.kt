/*
 * Builds the border-drawing modifier for a digit box. It remembers an animation progress that
 * starts at 1, relaunches a reset effect keyed on the brush and the lambda, and attaches
 * DigitBoxBorderDrawer.
 */
package app.auth.phoneverification

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class DigitBoxComposedModifier(private val border: Brush) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val progressAnimatable = remember { Animatable(1f) }

        // A transparent solid brush would draw nothing, so no effect or drawer is set up and a
        // bare Modifier is returned.
        return if (border is SolidColor && border.value == Color.Transparent) {
            Modifier
        } else {
            LaunchedEffect(border, ResetAnimationSuspendLambda(progressAnimatable))

            modifier.drawWithContent(DigitBoxBorderDrawer(progressAnimatable, border))
        }
    }
}
