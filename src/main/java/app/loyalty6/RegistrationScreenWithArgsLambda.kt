/*
 * Restart lambda that runs HelpSection again with its captured modifier, help click handler and
 * flag values.
 */
package app.loyalty6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.loyalty.scene.registration.HelpSection

class RegistrationScreenWithArgsLambda(
    private val modifier: Modifier,
    private val onHelpClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        var changedFlags = changedFlags
        // OR-ing in bit 0 forces HelpSection to run instead of skipping, and updateChangedFlags
        // adjusts the bits before use while defaultFlags goes through as captured.
        changedFlags = updateChangedFlags(changedFlags or 0b0001)
        HelpSection(
            modifier,
            onHelpClick,
            composer,
            changedFlags,
            defaultFlags,
        )
    }
}
