package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.h3_2
import androidx.compose.runtime.Composable

// Re-invokes CollapsingTopBar with the captured arguments.
internal class ComposableWrapperContent(
    val title: String,

    val state: h3_2,

    private val actionIcon: @Composable RowScope.() -> Unit,

    val onClick: () -> Unit,
) {
    /**
     * Forwards the stored title, state, action icon and click callback unchanged to
     * CollapsingTopBar on every call.
     */
    @Composable
    operator fun invoke() {
        CollapsingTopBar(
            title = title,
            state = state,
            actionIcon = actionIcon,
            onClick = onClick,
        )
    }
}
