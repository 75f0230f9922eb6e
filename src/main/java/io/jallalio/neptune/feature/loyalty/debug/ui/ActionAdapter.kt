/*
 * Unwraps a ValueHolder of a ChallengeState.Phase and hands only the phase value to the callback.
 */
package io.jallalio.neptune.feature.loyalty.debug.ui

import app.chips.ValueHolder
import loyalty.ChallengeState

class ActionAdapter(
    val callback: (actionCode: ChallengeState.Phase) -> Unit
) : (ValueHolder<ChallengeState.Phase>) -> Unit {

    override fun invoke(event: ValueHolder<ChallengeState.Phase>) {
        callback(event.value)
    }
}
