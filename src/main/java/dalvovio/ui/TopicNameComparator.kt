package dalvovio.ui

import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel

class TopicNameComparator : Comparator<PusherDalvoVioViewModel.Block> {

    /**
     * Sorts by timestamp alone, so rows with equal timestamps tie at 0.
     */
    override fun compare(
        o1: PusherDalvoVioViewModel.Block,
        o2: PusherDalvoVioViewModel.Block
    ): Int {
        // ascending time order
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
