package app.push2

/** Where the marketing SDK looks up the app's listener for notification information (none is read). */
class NotificationInformationListenerProvider
