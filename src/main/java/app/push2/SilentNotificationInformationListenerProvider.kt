package app.push2

/** Where the marketing SDK looks up the app's listener for silent-message information (none is read). */
class SilentNotificationInformationListenerProvider
