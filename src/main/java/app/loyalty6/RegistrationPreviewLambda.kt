/*
 * Restart lambda that runs Divider again with the changed flags it captured.
 */
package app.loyalty6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import io.jallalio.neptune.feature.loyalty.scene.registration.Divider

class RegistrationPreviewLambda(
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The qualified this picks the captured field over the parameter, and setting bit 0 forces
        // Divider to run.
        val changedFlags: Int = updateChangedFlags(this@RegistrationPreviewLambda.changedFlags or 0b0001)
        Divider(composer, changedFlags)
    }
}
