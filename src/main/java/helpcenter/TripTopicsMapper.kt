/*
 * Turns each optional trip into a stream of one topic. The trip's service area picks a topic list,
 * and the email-verification check runs on the provider's dispatcher. The result is then rotated
 * into a single topic. Any error along the way is replaced by a topic from the default rotation.
 */
package helpcenter

import app.util3.Optional
import helpcenter.HelpCenterTopicProvider.HelpCenterTopicType
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

internal class TripTopicsMapper(
    private val helpCenterTopicProvider: HelpCenterTopicProvider
) : Function<Optional<TripInfo>, ObservableSource<HelpCenterTopicType>> {
    override fun apply(
        tripInfoOptional: Optional<TripInfo>
    ): ObservableSource<HelpCenterTopicType> {
        val tripInfo = tripInfoOptional.value
        // A missing trip and a service area absent from topicsByServiceArea both fall back to
        // defaultTopics.
        val helpCenterTopics = tripInfo?.let {
            helpCenterTopicProvider.topicsByServiceArea[tripInfo.serviceAreaUuid]
        } ?: helpCenterTopicProvider.defaultTopics
        // rxSingle yields a Single whose value is itself a Single, and TopicSelectionMapper
        // flattens it inside flatMap.
        return rxSingle(
            helpCenterTopicProvider.defaultDispatcher,
            { helpCenterTopicProvider.fetchEmailVerificationNeeded() }
        ).flatMap(
            TopicSelectionMapper(
                helpCenterTopics,
                helpCenterTopicProvider
            )
        ).onErrorReturn(FallbackTopicOnError(helpCenterTopicProvider))
            .toObservable()
    }
}
