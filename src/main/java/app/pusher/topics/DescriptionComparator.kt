/*
 * Orders PusherSyncSource values by the natural order of their topic descriptor's description,
 * using compareValues.
 */
package app.pusher.topics

import app.pusher2.PusherSyncSource

private class DescriptionComparator : Comparator<PusherSyncSource<*>> {
    override fun compare(a: PusherSyncSource<*>, b: PusherSyncSource<*>): Int =
        compareValues(
            a.topicDescriptor.description,
            b.topicDescriptor.description,
        )
}
