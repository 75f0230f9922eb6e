/*
 * Stores a title, a scroll behavior, an action slot and a click callback, then draws
 * CollapsingTopBar from them each time it is invoked.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

/**
 * The opt-in is needed because TopAppBarScrollBehavior is experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
// Re-invokes CollapsingTopBar with the captured arguments.
internal class ComposableWrapperContent(
    val title: String,

    val state: TopAppBarScrollBehavior,

    private val actionIcon: @Composable RowScope.() -> Unit,

    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The stored click callback becomes onNavigateUp, and state is passed as the scroll
        // behavior.
        CollapsingTopBar(
            title = title,
            scrollBehavior = state,
            actions = actionIcon,
            onNavigateUp = onClick,
        )
    }
}
