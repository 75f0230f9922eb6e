package io.jallalio.neptune.feature.loyalty.scene.overview

import analytics.AnalyticsAction
import events.ConsumableEvent
import io.jallalio.neptune.R
import mission.Mission
import missioncontent.CompletedMissionContent
import io.reactivex.rxjava3.functions.Consumer

internal class MissionCompletedConsumer<T : Long?>(
    private val model: LoyaltyOverviewViewModel,
    private val completion: Mission
) : Consumer<T> {
    /**
     * The dialog content comes from `completion`, not from the received value.
     */
    override fun accept(value: T) {
        (value as Number).toLong()
        // The idling resource is decremented before the tracking and the dialog event.
        model.firstMissionDialogDelayIdlingResource.decrement()
        model.analyticsHelper.trackEvent(action = AnalyticsAction.LoyaltyMissionCompletion)
        model.navigationEvents.j(
            ConsumableEvent(
                LoyaltyOverviewViewModel.Event.ShowFirstMissionCompletion(
                    CompletedMissionContent.Descriptive(
                        id = completion.getId(),
                        title = completion.getTitle(),
                        descriptionRes = R.string.loyalty_missionCompleted_description_firstMove,
                        animation = model.getMissionBadgeAnimation.animationFor(
                            missionId = completion.getId()
                        )
                    )
                )
            )
        )
    }
}
