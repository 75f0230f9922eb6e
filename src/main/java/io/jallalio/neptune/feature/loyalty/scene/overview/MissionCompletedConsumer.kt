/*
 * Reacts to an Rx emission for the mission held in completion. It marks the view model's
 * first-mission dialog delay idling resource idle and tracks a mission-completion analytics event.
 * It then posts a one-shot navigation event asking the screen to show the completion dialog.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import app.action2.Action2
import app.util.event.Event as ConsumableEvent
import io.jallalio.neptune.R
import app.mission.Mission as MissionContent
import mission.Mission
import io.reactivex.rxjava3.functions.Consumer

internal class MissionCompletedConsumer<T : Long>(
    private val model: LoyaltyOverviewViewModel,
    private val completion: Mission
) : Consumer<T> {
    override fun accept(value: T) {
        (value as Number).toLong()
        // Idling comes before the event is posted, so anything waiting on this resource is
        // released once the delay has elapsed.
        model.loyaltyFirstMissionDialogDelayIdlingResource.markIdle()
        model.analyticsHelper.trackEvent(Action2.LoyaltyMissionCompletion)
        // The dialog content pairs the mission's id and title with the fixed first-move
        // description and the badge animation found for the same id.
        model.navigationEvents.setValue(
            ConsumableEvent(
                LoyaltyOverviewViewModel.Event.ShowFirstMissionCompletion(
                    MissionContent.Descriptive(
                        missionId = completion.id,
                        title = completion.title,
                        description = R.string.loyalty_missionCompleted_description_firstMove,
                        animationResId = model.getMissionBadgeAnimation.animationFor(
                            missionId = completion.id
                        )
                    )
                )
            )
        )
    }
}
