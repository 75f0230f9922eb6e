/*
 * Models a map camera transition as either a trigger (plain or by gesture) or a target location
 * reached plainly or after a gesture.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

sealed class MapCameraTransition {
    sealed class TransitionTrigger : MapCameraTransition() {
        data object Default : TransitionTrigger()
        data object ViaGesture : TransitionTrigger()
    }

    sealed class TransitionTarget : MapCameraTransition() {
        /**
         * The target may be null in both target variants, so consumers must handle a missing
         * location.
         */
        abstract val target: Location?

        data class Default(override val target: Location?) : TransitionTarget()
        data class AfterGesture(override val target: Location?) : TransitionTarget()
    }
}
