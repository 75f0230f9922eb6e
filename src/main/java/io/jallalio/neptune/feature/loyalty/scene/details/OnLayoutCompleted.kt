/*
 * Layout-done callback that has the fragment play its current mission.
 */
package io.jallalio.neptune.feature.loyalty.scene.details

class OnLayoutCompleted(private val fragment: LoyaltyDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.playCurrentMission()
    }
}
