/*
 * Turns any error, whatever its kind, into a topic rotated from the provider's default topics, so
 * a failing stream still yields a topic.
 */
package helpcenter

import helpcenter.HelpCenterTopicProvider.HelpCenterTopicType
import io.reactivex.rxjava3.functions.Function

class ErrorTopicFallback(
    private val helpCenterTopicProvider: HelpCenterTopicProvider,
) : Function<Throwable, HelpCenterTopicType> {

    override fun apply(it: Throwable): HelpCenterTopicType {
        return helpCenterTopicProvider.selectTopic(helpCenterTopicProvider.defaultTopics)
    }

}
