/*
 * Restart lambda that runs RegisterButton again with its captured modifier, enabled state, click
 * handler and flag values.
 */
package app.loyalty6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.loyalty.scene.registration.RegisterButton

class ToggleRegistrationLambda(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onToggleClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        var changedFlags = changedFlags
        // Bit 0 forces RegisterButton to run instead of skipping, and updateChangedFlags then
        // adjusts the captured flags before they are passed along with defaultFlags.
        changedFlags = updateChangedFlags(changedFlags or 0b0001)
        RegisterButton(
            modifier,
            enabled,
            onToggleClick,
            composer,
            changedFlags,
            defaultFlags,
        )
    }
}
