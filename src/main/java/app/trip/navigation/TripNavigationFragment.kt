package app.trip.navigation

import io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooter

/**
 * The trip sheet's module below the timeline before pickup: where the vehicle drops the
 * passenger off and the walk from there to the destination. It fades in as the sheet opens.
 */
class TripNavigationFragment : TimelineFooterFragment({ TripTimelineFooter(quaraDexTransitionProgress = it) })
