/*
 * Restart lambda that runs LabeledSection again with its captured modifier, steps count, optional
 * label, optional test tag and nested content lambda. The content lambda is passed through
 * unchanged, so the nested content stays the same across restarts.
 */
package app.loyalty6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.loyalty.scene.registration.LabeledSection

class ProgressIndicatorLambda(
    private val modifier: Modifier,
    private val steps: Int,
    private val label: Int?,
    private val progressIndicatorTestTag: Int?,
    private val content: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        var changedFlags = changedFlags
        // Bit 0 marks the call as forced so LabeledSection does not skip, and updateChangedFlags
        // adjusts the captured flags before they go out together with the untouched defaultFlags.
        changedFlags = updateChangedFlags(changedFlags or 0b0001)
        LabeledSection(
            modifier,
            steps,
            label,
            progressIndicatorTestTag,
            content,
            composer,
            changedFlags,
            defaultFlags,
        )
    }
}
