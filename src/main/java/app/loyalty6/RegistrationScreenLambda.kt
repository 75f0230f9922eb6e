/*
 * Restart lambda that runs BulletPoints again.
 */
package app.loyalty6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import io.jallalio.neptune.feature.loyalty.scene.registration.BulletPoints

class RegistrationScreenLambda(
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The captured defaultFlags, with bit 0 set and passed through updateChangedFlags, becomes
        // the only flags argument BulletPoints receives.
        BulletPoints(composer, updateChangedFlags(defaultFlags or 0b0001))
    }
}
