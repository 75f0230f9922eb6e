/*
 * Maps each help-center topic type from the provider to the matching help topic card and publishes
 * it as the view model's topic state, so the screen shows that card.
 */
package app.calraNex

import helpcenter.HelpCenterTopicProvider
import io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel
import io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel.HelpTopic.HelpTopicCard
import io.reactivex.rxjava3.functions.Consumer

internal class TopicTypeConsumer(
    private val viewModel: CalraNexViewModel
) : Consumer<HelpCenterTopicProvider.HelpCenterTopicType> {

    override fun accept(topic: HelpCenterTopicProvider.HelpCenterTopicType) {
        // This when is used as an expression and has no else branch, so it must cover every
        // provider type; adding a new type fails to compile until a matching card is mapped here.
        viewModel.topicState.value = when (topic) {
            HelpCenterTopicProvider.HelpCenterTopicType.AboutTimes -> HelpTopicCard.AboutTimes
            HelpCenterTopicProvider.HelpCenterTopicType.ServiceCosts -> HelpTopicCard.ServiceCosts
            HelpCenterTopicProvider.HelpCenterTopicType.Stops -> HelpTopicCard.Stops
            HelpCenterTopicProvider.HelpCenterTopicType.CancellationFee -> HelpTopicCard.CancellationFee
            HelpCenterTopicProvider.HelpCenterTopicType.AirportRotation -> HelpTopicCard.AirportRotation
            HelpCenterTopicProvider.HelpCenterTopicType.EmailVerification -> HelpTopicCard.EmailVerification
        }
    }
}
