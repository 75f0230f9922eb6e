/*
 * Orders item states by timestamp, earliest first.
 */
package dalvovio.ui

import io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel

class TopicNameComparator : Comparator<PusherDalvoVioViewModel.DalvoVioItemState> {

    /**
     * compareValues places a null timestamp before any non-null one.
     */
    override fun compare(
        o1: PusherDalvoVioViewModel.DalvoVioItemState,
        o2: PusherDalvoVioViewModel.DalvoVioItemState
    ): Int {
        // ascending time order
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
