package app.scaffold

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Acts as a LazyListScope content lambda. It runs the caller's items and then handles the bottom
 * inset when no bottom bar is given.
 */
class LazyColumnContent(
    insets: WindowInsets,
    private val content: (LazyListScope) -> Unit,
    private val bottomBar: (@Composable () -> Unit)?
) : (LazyListScope) -> Unit {

    private val insets: WindowInsets = insets

    override fun invoke(scope: LazyListScope) {
        // Caller items go first, so the inset spacer is always the final list item.
        content.invoke(scope)
        // Without a bottom bar, add a trailing item that keeps the list clear of the bottom insets.
        if (bottomBar == null) {
            scope.item { Spacer(Modifier.windowInsetsBottomHeight(insets)) }
        }
    }
}
