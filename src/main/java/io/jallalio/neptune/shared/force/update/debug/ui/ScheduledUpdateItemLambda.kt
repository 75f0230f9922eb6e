/*
 * Holds a modifier and one scheduled-update row. Calling it as a composable renders both through
 * ScheduledUpdateItem without changing either value.
 */
package io.jallalio.neptune.shared.force.update.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.neptune.shared.force.update.debug.ui.ForceUpdateDebugViewModel.ScheduledUpdateListItem

class ScheduledUpdateItemLambda(
    private val modifier: Modifier,
    private val item: ScheduledUpdateListItem,
) {
    @Composable
    operator fun invoke() {
        ScheduledUpdateItem(
            modifier = modifier,
            item = item,
        )
    }
}
