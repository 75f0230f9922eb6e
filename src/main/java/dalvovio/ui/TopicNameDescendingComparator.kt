/*
 * Orders item states by timestamp, latest first.
 */
package dalvovio.ui

import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel

class TopicNameDescendingComparator : Comparator<PusherDalvoVioViewModel.DalvoVioItemState> {

    /**
     * Swapping o1 and o2 reverses the order, which also moves null timestamps to the end.
     */
    override fun compare(
        o1: PusherDalvoVioViewModel.DalvoVioItemState,
        o2: PusherDalvoVioViewModel.DalvoVioItemState
    ): Int {
        // descending time order
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
