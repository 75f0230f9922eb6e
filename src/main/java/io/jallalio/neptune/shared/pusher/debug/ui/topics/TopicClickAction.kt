/*
 * Binds one topic to the click callback as a no-argument row action.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.topics

class TopicClickAction(
    val onTopicClick: (PusherTopicsDebugViewModel.TopicState) -> Unit,
    val topic: PusherTopicsDebugViewModel.TopicState
) : () -> Unit {
    override fun invoke() {
        onTopicClick(topic)
    }
}
