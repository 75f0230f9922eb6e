/*
 * Declares the injection call HiltUncommittedTimelineHeaderFragment makes on its component,
 * passing the uncommitted prebooked header fragment itself.
 */
package app.trip.timeline;

import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.UncommittedPrebookedTripTimelineHeaderFragment;

public interface UncommittedTimelineHeaderInjector {
  void injectUncommittedTimelineHeader(UncommittedPrebookedTripTimelineHeaderFragment uncommittedHeader);
}
