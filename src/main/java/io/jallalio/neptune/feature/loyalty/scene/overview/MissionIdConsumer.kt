package io.jallalio.neptune.feature.loyalty.scene.overview

import events.ConsumableEvent
import ui0.e_2

internal class MissionIdConsumer<T : String?>(private val model: LoyaltyOverviewViewModel) : e_2<T> {
    override fun accept(missionId: T) {
        // A null id throws NullPointerException here and no event is emitted.
        model.navigationEvents.j(ConsumableEvent(LoyaltyOverviewViewModel.Event.NavigateToMissionDetails(missionId!!)))
    }
}
