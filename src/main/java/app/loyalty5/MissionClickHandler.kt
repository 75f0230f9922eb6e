/*
 * On a mission click, records a select-mission analytics event first, then pushes the clicked
 * mission id into the view model's refresh signal.
 */
package app.loyalty5

import app.action2.Action
import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewViewModel

internal class MissionClickHandler(private val model: LoyaltyOverviewViewModel) :
    Function1<String, Unit> {
    override fun invoke(missionId: String) {
        val action = Action.ActionLoyaltyOverviewSelectMission(missionId)
        model.analyticsHelper.trackEvent(action)
        model.refreshSignal.onNext(missionId)
    }
}
