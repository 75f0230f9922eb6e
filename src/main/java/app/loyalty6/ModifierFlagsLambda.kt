/*
 * Restart lambda that runs RegistrationHeadline again with the modifier and flag values captured
 * from the earlier call.
 */
package app.loyalty6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.loyalty.scene.registration.RegistrationHeadline

class ModifierFlagsLambda(
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        var changedFlags = changedFlags
        // OR-ing in bit 0 makes the call forced instead of skippable, and updateChangedFlags
        // adjusts the flags before RegistrationHeadline receives them.
        changedFlags = updateChangedFlags(changedFlags or 0b0001)
        RegistrationHeadline(modifier, composer, changedFlags, defaultFlags)
    }
}
