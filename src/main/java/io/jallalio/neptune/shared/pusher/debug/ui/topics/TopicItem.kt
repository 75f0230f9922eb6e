package io.jallalio.neptune.shared.pusher.debug.ui.topics

import androidx.compose.runtime.Composable
import app.listitem.ListItem
import app.listitem.ListItemAction

/**
 * One row of the pusher topics list: the topic's description, opening that topic on click.
 */
@Composable
fun TopicItem(
    topic: PusherTopicsDebugViewModel.TopicState,
    clickAction: () -> Unit,
) {
    ListItem(
        title = topic.topicDescription,
        type = ListItemAction.Chevron(clickAction),
    )
}
