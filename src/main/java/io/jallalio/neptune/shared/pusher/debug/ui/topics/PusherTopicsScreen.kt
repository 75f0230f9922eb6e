/*
 * Renders the debug topics screen: Route collects the view model's state and passes it to Content,
 * which lists each topic inside a titled scaffold, and tapping a row passes that topic's
 * description to the navigation callback.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.topics

import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ScaffoldWithTitleRes
import io.jallalio.neptune.R

@Composable
fun Route(
    model: PusherTopicsDebugViewModel = hiltViewModel(),
    onNavigateToTopic: (String) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // collectAsState recomposes this route whenever the flow's value changes.
    val state by model.viewState.collectAsState()

    Content(
        state = state,
        onTopicClick = { onNavigateToTopic(it.topicDescription) },
        onNavigateUp = onNavigateUp,
    )
}

@Composable
fun Content(
    state: PusherTopicsDebugViewModel.ViewState,
    onTopicClick: (PusherTopicsDebugViewModel.TopicState) -> Unit,
    onNavigateUp: () -> Unit,

) {
    val topics = state.topics

    ScaffoldWithTitleRes(
        titleRes = R.string.pusherTopics_title,
        onNavigateUp = onNavigateUp,
    ) {
        // Items are keyed by description, so each description must be unique, because Compose lazy
        // lists reject duplicate keys.
        itemsIndexed(
            items = topics,
            key = TopicDescriptionKey(),
            itemContent = { _, topic ->
                TopicItem(
                    topic = topic,
                    clickAction = TopicClickAction(onTopicClick, topic),
                )
            },
        )
    }
}
