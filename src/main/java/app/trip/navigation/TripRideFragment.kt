package app.trip.navigation

import io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.RideFooterWithViewModel

/**
 * The trip sheet's module below the timeline during the ride: the walk from the drop-off stop to
 * the destination. It fades in as the sheet opens.
 */
class TripRideFragment : TimelineFooterFragment({ RideFooterWithViewModel(quaraDexTransitionProgress = it) })
