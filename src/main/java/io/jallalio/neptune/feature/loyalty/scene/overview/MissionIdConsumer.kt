/*
 * Turns each emitted mission id into a one-shot view-model event that navigates to that mission's
 * details.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import app.util.event.Event as ConsumableEvent
import io.reactivex.rxjava3.functions.Consumer

internal class MissionIdConsumer<T : String>(private val model: LoyaltyOverviewViewModel) : Consumer<T> {
    override fun accept(missionId: T) {
        model.navigationEvents.setValue(ConsumableEvent(LoyaltyOverviewViewModel.Event.NavigateToMissionDetails(missionId!!)))
    }
}
