package notification

/** What the marketing SDK tells the app's listeners about a notification (written from its callers; none is read). */
class NotificationInformation
