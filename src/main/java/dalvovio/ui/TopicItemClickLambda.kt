/*
 * Adapts an index-only callback into one that also passes the item found at that index.
 */
package dalvovio.ui

import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel

class TopicItemClickLambda(
    private val topics: List<PusherDalvoVioViewModel.DalvoVioItemState>,
    private val onItemClick: (Int, PusherDalvoVioViewModel.DalvoVioItemState) -> Any
) : (Int) -> Any {
    /**
     * An index outside topics throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = onItemClick(index, topics[index])
}
