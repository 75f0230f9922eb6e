/*
 * Holds the debug list of sync sources for the topics screen, with one entry per source's topic
 * description in a state flow that the screen collects.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.topics

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.pusher2.PusherSyncSource

class PusherTopicsDebugViewModel(
    pusherRepositories: List<PusherSyncSource<*>>,
) : ViewModel() {

    data class TopicState(val topicDescription: String)

    data class ViewState(val topics: List<TopicState> = emptyList())

    val repositories: List<PusherSyncSource<*>> = pusherRepositories
    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    init {
        // Sorting is by description text, so sources described "b" and "a" show as "a", "b".
        val states = pusherRepositories
            .sortedBy { it.topicDescriptor.description }
            .map { TopicState(it.topicDescriptor.description) }
        viewState.value = ViewState(states)
    }
}
