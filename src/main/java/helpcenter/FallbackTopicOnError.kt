/*
 * Error fallback for TripTopicsMapper that ignores the throwable and rotates over the provider's
 * default topics, with no service-area or email-verification topic.
 */
package helpcenter

import helpcenter.HelpCenterTopicProvider.HelpCenterTopicType
import io.reactivex.rxjava3.functions.Function

internal class FallbackTopicOnError(
    private val helpCenterTopicProvider: HelpCenterTopicProvider,
) : Function<Throwable, HelpCenterTopicType> {
    override fun apply(throwable: Throwable): HelpCenterTopicType {
        return helpCenterTopicProvider.selectTopic(helpCenterTopicProvider.defaultTopics)
    }
}
