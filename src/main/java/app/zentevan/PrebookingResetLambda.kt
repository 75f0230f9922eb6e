/*
 * Clears the address, trip preference, booking and coupon choice repositories when the given state
 * calls for a prebooking reset.
 */
package app.zentevan

import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

/**
 * Resets the prebooking state for an order that should be reset, or after drop-off.
 */
class PrebookingResetLambda(
    private val dependencies: PrebookingResetDependencies,
) {
    suspend operator fun invoke(zenteVanState: ZenteVanState, shouldResetPrebooking: Boolean) {
        // && binds tighter than ||, so AfterDropOff always resets, while Order resets only when
        // the passed flag is true.
        if (zenteVanState is ZenteVanState.Order && shouldResetPrebooking ||
            zenteVanState is ZenteVanState.BoardingPass.AfterDropOff
        ) {
            dependencies.addressInfoRepository.reset()
            dependencies.tripPreferencesRepository.reset()
            dependencies.zalroNorRepository.reset()
            dependencies.couponChoiceRepository.resetCouponChoice()
        }
    }
}
