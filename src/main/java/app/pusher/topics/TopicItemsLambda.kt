/*
 * Renders one row of a lazy topic list: the index picks a TopicState, shown as a ListItem headed
 * by its description.
 */
package app.pusher.topics

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.listitem.ListItem
import io.jallalio.neptune.shared.pusher.debug.ui.topics.PusherTopicsDebugViewModel
import io.jallalio.neptune.shared.pusher.debug.ui.topics.TopicClickAction

private class TopicItemsLambda(
    private val topics: List<PusherTopicsDebugViewModel.TopicState>,
    private val onClick: (PusherTopicsDebugViewModel.TopicState) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Plain list indexing, so an index outside topics throws here.
        val topic = topics[index]
        // TopicClickAction is remembered per onClick and topic, so it is rebuilt only when either
        // changes; only the row at index 0 gets a divider.
        ListItem(
            modifier = f_2.e(Modifier, 1f),
            headlineText = topic.topicDescription,
            onClick = remember(onClick, topic) { TopicClickAction(onClick, topic) },
            withDivider = index == 0,
        )
    }
}
