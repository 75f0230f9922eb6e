/*
 * Builds a list item key from position, title resource and timestamp, e.g. "0-42-null" for stored
 * data.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.dalvovio

internal object TopicItemKeyFormatter :
    (Int, PusherDalvoVioViewModel.DalvoVioItemState) -> Any {
    override fun invoke(
        index: Int,
        item: PusherDalvoVioViewModel.DalvoVioItemState
    ): Any {
        return "$index-${item.titleResId}-${item.timestamp}"
    }
}
