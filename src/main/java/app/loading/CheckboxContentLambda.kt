/*
 * Adapts a RowScope content lambda into a no-argument composable object, so that calling it places
 * the slot's content inside a row.
 */
package app.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Lays out [contentSlot] in a full-width row.
 */
public class CheckboxContentLambda(
    private val contentSlot: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The row fills the parent width, packs children from the start edge and centres each one
        // vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) { contentSlot() }
    }
}
