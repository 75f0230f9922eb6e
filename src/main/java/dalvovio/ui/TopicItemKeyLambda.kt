package dalvovio.ui

import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel

class TopicItemKeyLambda(
    private val topics: List<PusherDalvoVioViewModel.DalvoVioItemState>
) : (Int) -> Any? {
    /**
     * Always returns null, yet topics[index] still throws for an out-of-range index.
     */
    override fun invoke(index: Int): Any? {
        // All items share the same content type
        topics[index]
        return null
    }
}
