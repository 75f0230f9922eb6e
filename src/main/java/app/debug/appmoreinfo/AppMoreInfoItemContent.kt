/*
 * Renders one lazy-list row from the debug info items as a ListItem with the resolved title, the
 * description as subtitle and a click handler that does nothing.
 */
package app.debug.appmoreinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listitem.ListItem
import io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo.AppMoreInfoDebugViewModel
import app.ui.EmptyUnitLambda

internal class AppMoreInfoItemContent(
    private val items: List<AppMoreInfoDebugViewModel.ViewState.InfoDebugItem>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; any other value throws an IndexOutOfBoundsException.
        val item = items[index]
        item.let {
            // enabled is true only at index 0, so every later row gets false.
            ListItem(title = stringResource(id = it.titleResId),
                subtitle = it.description,
                enabled = 0 == index, // show divider only for the first item
                onClick = EmptyUnitLambda)
        }
    }
}
