/*
 * Always returns null for an index, but reads that item first, so an index outside items still
 * throws.
 */
package app.pusher.topics

import io.jallalio.neptune.shared.pusher.debug.ui.topics.PusherTopicsDebugViewModel

private class TopicListNoopLambda(
    private val items: List<PusherTopicsDebugViewModel.TopicState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
