/*
 * Restarts a composable scope by calling TextFieldContent again with the label, timing,
 * visibility, sizing, colors and content captured at construction, so a recomposition repeats the
 * earlier call with the same inputs.
 */
package app.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-runs [TextFieldContent] with the captured arguments when its scope recomposes.
 */
internal class LoaderContentLambda(
    private val label: String,
    private val delayMillis: Long,
    private val visible: Boolean,
    private val animated: Boolean,
    private val size: Float,
    private val strokeWidth: Float,
    private val colors: y.l_2,
    private val content: @Composable () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The restartFlags argument is not used; the change flags come only from the captured changed
     * value.
     */
    override fun invoke(composer: Composer, restartFlags: Int) {
        // The lowest bit of changed is set before the value is passed through updateChangedFlags,
        // so it is on in the flags TextFieldContent receives.
        TextFieldContent(
            label,
            delayMillis,
            visible,
            animated,
            size,
            strokeWidth,
            colors,
            content,
            composer,
            updateChangedFlags(changed or 0b1)
        )
    }
}
