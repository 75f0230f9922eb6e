/*
 * Picks the final topic from a base list, adding the email-verification topic when the Optional
 * holds it.
 */
package helpcenter

import app.util3.Optional
import helpcenter.HelpCenterTopicProvider.HelpCenterTopicType
import io.reactivex.rxjava3.functions.Function

internal class TopicSelector(
    private val topics: List<HelpCenterTopicType>,
    private val helpCenterTopicProvider: HelpCenterTopicProvider,
) : Function<Optional<HelpCenterTopicType>, HelpCenterTopicType> {
    override fun apply(helpCenterTopicTypeOptional: Optional<HelpCenterTopicType>): HelpCenterTopicType {
        // Works on a copy, so shared lists such as defaultTopics never change. For example, the
        // four defaults plus EmailVerification give five entries, and ordered count 5 picks index
        // 4, which is EmailVerification.
        return with(topics.toMutableList()) {
            helpCenterTopicTypeOptional.value?.let(::add)
            helpCenterTopicProvider.selectTopic(this)
        }
    }
}
