/*
 * Restart lambda that runs MissionsSection again with the modifier and flag values captured from
 * the earlier call.
 */
package app.loyalty6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.loyalty.scene.registration.MissionsSection

class ModifierFlagsPreviewLambda(
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The qualified this reads the captured field rather than the invoke parameter of the same
        // name, and bit 0 forces the section to run.
        val changedFlags: Int = updateChangedFlags(this@ModifierFlagsPreviewLambda.changedFlags or 0b0001)
        MissionsSection(modifier, composer, changedFlags, defaultFlags)
    }
}
