/*
 * No-argument hook that TripEtaTimelineFragment calls on its generated component at first attach.
 */
package trip.eta.timeline;

public interface TimelinePreparer {
    void prepareTimeline();
}
