package debugmenu

import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuViewModel

/**
 * Same ordering as DebugOptionComparator, so either gives identical results.
 */
object DebugOptionSortComparator : Comparator<DebugMenuViewModel.DebugMenuState.SectionItem> {
    override fun compare(a: DebugMenuViewModel.DebugMenuState.SectionItem, b: DebugMenuViewModel.DebugMenuState.SectionItem): Int =
            compareValues((a).itemName, (b).itemName)
}
