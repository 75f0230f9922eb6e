package dalvovio.ui

import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel

class TopicNameDescendingComparator : Comparator<PusherDalvoVioViewModel.Block> {

    /**
     * Arguments are swapped relative to TopicNameComparator, putting the largest timestamp first.
     */
    override fun compare(
        o1: PusherDalvoVioViewModel.Block,
        o2: PusherDalvoVioViewModel.Block
    ): Int {
        // descending time order
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
