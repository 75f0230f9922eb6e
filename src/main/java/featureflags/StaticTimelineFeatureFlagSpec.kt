package featureflags

import app.config.SettingsFactory

/**
 * Debug setting of the trip sheet's timeline (read by TripTimelineViewModel): when on,
 * the timeline shows its preview states one after another on each tap instead of the live trip.
 * Off unless configuration turns it on.
 */
val StaticTimelineFeatureFlagSpec = SettingsFactory("tripTimeline").registerSetting(
    key = "tripTimeline_staticTimeline_enabled",
    defaultValue = false,
)
