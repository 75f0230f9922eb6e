/*
 * Flattens the nested Single built in TripTopicsMapper. Given a Single of the optional
 * email-verification topic, it returns a Single of the final topic by mapping through a
 * TopicSelector built over the trip's topic list.
 */
package helpcenter

import app.util3.Optional
import helpcenter.HelpCenterTopicProvider.HelpCenterTopicType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class TopicSelectionMapper(
    private val topics: List<HelpCenterTopicType>,
    private val helpCenterTopicProvider: HelpCenterTopicProvider
) : Function<Single<Optional<HelpCenterTopicType>>, SingleSource<HelpCenterTopicType>> {
    override fun apply(
        optionalSingle: Single<Optional<HelpCenterTopicType>>
    ): SingleSource<HelpCenterTopicType> {
        val topicSelector = TopicSelector(topics, helpCenterTopicProvider)
        return optionalSingle.map(topicSelector)
    }
}
