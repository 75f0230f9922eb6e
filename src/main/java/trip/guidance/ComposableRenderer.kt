/*
 * Holds fixed arguments for AlriRioScene.HelpCenterButton and exposes them as a function taking a
 * Composer and an Int, so each call draws the same button again.
 */
package trip.guidance

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.trip.flow.guidance.scene.AlriRioScene

class ComposableRenderer(
    private val modifier: Modifier,
    private val text: String,
    private val content: (Context.() -> Unit),
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored; the stored changed value is passed on with its lowest bit set.
     */
    override fun invoke(composer: Composer, int: Int) {
        AlriRioScene.HelpCenterButton(
            modifier = modifier,
            text = text,
            intent = content,
            composer,
            changed or 1,
            defaultFlags
        )
    }
}
