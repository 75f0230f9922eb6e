/*
 * Restart lambda that runs LegalText again with the modifier, URL click handler and flag values it
 * captured from the earlier call.
 */
package app.loyalty6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.loyalty.scene.registration.LegalText

class LinkTextLambda(
    private val modifier: Modifier,
    private val onUrlClick: (String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        var changedFlags = changedFlags
        // Setting bit 0 forces LegalText to run instead of skipping, and updateChangedFlags
        // adjusts the other bits before they are passed on.
        changedFlags = updateChangedFlags(changedFlags or 0b0001)
        LegalText(modifier, onUrlClick, composer, changedFlags, defaultFlags)
    }
}
