package app.di4

/**
 * The trackers module: its instance selects the Adjust and Firebase tracker providers of
 * [NotificationModule] and [StickyNotificationModule].
 */
class TrackerModule
