/*
 * Holds an analytics instance and a trip data holder as two public properties.
 */
package app.init

import analytics.Analytics
import app.tripstate.TripDataHolder

class AnalyticsDeepLinkHelper(
    val analyticsHelper: Analytics,
    val deepLinkRepository: TripDataHolder
)
