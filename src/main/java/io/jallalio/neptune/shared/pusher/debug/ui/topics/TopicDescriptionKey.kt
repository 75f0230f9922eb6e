package io.jallalio.neptune.shared.pusher.debug.ui.topics

// Uses the topic description as the key of a list item.
class TopicDescriptionKey : (Int, PusherTopicsDebugViewModel.TopicState) -> String {
    /**
     * The index is ignored, so a row keeps its key when the order changes.
     */
    override fun invoke(index: Int, topic: PusherTopicsDebugViewModel.TopicState): String {
        return topic.topicDescription
    }
}
