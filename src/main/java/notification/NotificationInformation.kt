package notification

/** What the marketing SDK tells the app's listeners about a notification (none is read). */
class NotificationInformation
