/*
 * Orders section items by itemName in exactly the same way as DebugOptionComparator, with nulls
 * first.
 */
package debugmenu

import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuViewModel

object DebugOptionSortComparator : Comparator<DebugMenuViewModel.ViewState.SectionItem> {
    override fun compare(a: DebugMenuViewModel.ViewState.SectionItem, b: DebugMenuViewModel.ViewState.SectionItem): Int =
            compareValues((a).itemName, (b).itemName)
}
