/*
 * Orders section items by itemName using compareValues, which places null names before non-null
 * ones.
 */
package debugmenu

import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuViewModel

object DebugOptionComparator : Comparator<DebugMenuViewModel.ViewState.SectionItem> {
    override fun compare(a: DebugMenuViewModel.ViewState.SectionItem, b: DebugMenuViewModel.ViewState.SectionItem): Int =
            compareValues((a).itemName, (b).itemName)
}
