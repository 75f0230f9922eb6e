/*
 * No-argument hook that TripEtaTimelineFragmentAlt calls on its generated component at first
 * attach.
 */
package trip.eta.timeline;

public interface TimelinePreparerAlt {
    void prepare();
}
