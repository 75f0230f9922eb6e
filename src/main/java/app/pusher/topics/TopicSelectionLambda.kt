/*
 * Adapts an index-only callback by looking up that index's TopicState, passing both to onSelected
 * and returning its result.
 */
package app.pusher.topics

import io.jallalio.neptune.shared.pusher.debug.ui.topics.PusherTopicsDebugViewModel

private class TopicSelectionLambda(
    private val topics: List<PusherTopicsDebugViewModel.TopicState>,
    private val onSelected: (index: Int, PusherTopicsDebugViewModel.TopicState) -> Any,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return onSelected(index, topics[index])
    }
}
