/*
 * Declares the no-argument injection call HiltActiveTripTimelineHeaderFragment makes on first
 * attach.
 */
package app.trip.timeline;

public interface TimelineHeaderInjector {
  void injectTimelineHeader();
}
