/*
 * Turns push messages and app events into system notifications, creates their channels and passes
 * new push tokens to the token source. Each posted notification takes its channel and intent
 * action from a NotificationActionEvent: handleRemoteMessage finds the event by the payload's
 * click action, while showNotification is given it directly. A boolean set by
 * enableSignedInOperations and cleared by disableSignedInOperations decides whether saveToken
 * registers tokens. Messages shown in the foreground carry a keep flag that
 * cancelStaleForegroundNotifications reads when it prunes active notifications.
 */
package app.notifications2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import app.animation.toBundle
import app.config.SettingsReader
import app.money.addTo
import app.notification.events.NotificationActionEvent
import app.notification.events.NotificationDismissal
import app.notifications3.NotificationSettings
import com.google.firebase.messaging.RemoteMessage
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.NotificationChannel
import io.jallalio.neptune.contract.model.NotificationImportance
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import pushtoken.PushTokenSource
import tokenresult.SaveTokenResult

class NotificationControllerImpl(
    private val context: Context,
    private val configProvider: SettingsReader,
    private val notificationRepository: PushTokenSource,
    private val notificationChannels: Set<NotificationChannel>,
    private val notificationActionEvents: Set<NotificationActionEvent>
) : NotificationController {

    /**
     * Null when the service cannot be obtained; every use below goes through a safe call, so
     * posting, cancelling and channel creation then do nothing, and all paths except
     * cancelNotification log a warning.
     */
    private val notificationManager =
        context.getSystemService<NotificationManager>()
    private val disposables = CompositeDisposable()

    /**
     * Starts false, so tokens delivered before enableSignedInOperations is called are dropped by
     * saveToken, not queued for later.
     */
    private var signedInOperationsEnabled = false

    /**
     * Re-running channel creation over existing ids updates those channels instead of adding
     * duplicates.
     */
    override fun recreateChannels() {
        createChannels()
    }

    override fun enableSignedInOperations() {
        signedInOperationsEnabled = true
    }

    override fun disableSignedInOperations() {
        signedInOperationsEnabled = false
    }

    /**
     * Returns true once it has built and tried to post its own notification, even if the manager
     * is missing. Example: with the foreground setting on but a click action that matches no
     * event, the check below still returns false.
     */
    override fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        val notification = remoteMessage.notification ?: run {
            Logger.debug("Ignoring notification without payload")
            return false
        }

        val clickAction = notification.clickAction
        // The first event whose action equals the payload's click action, or null when none does.
        val clickActionEvent = notificationActionEvents.firstOrNull { it.action == clickAction }

        // The global setting overrides the per-event receiveInForeground flag, but a matching
        // event is still required below because it supplies the channel and the intent action.
        val shouldHandleInForeground =
            configProvider.readValue(NotificationSettings.receiveAllNotificationsInForegroundSetting) ||
                clickActionEvent?.receiveInForeground == true

        val notificationClickAction = clickActionEvent
        if (!shouldHandleInForeground || notificationClickAction == null) {
            Logger.debug("Ignoring notification receiveInForeground=$shouldHandleInForeground, clickAction=$clickAction")
            return false
        }

        // The message data converted with toBundle becomes the extras of the content intent and is
        // logged.
        val notificationData = remoteMessage.data.toBundle()
        Logger.debug("Handling notification in foreground collapseKey=${remoteMessage.collapseKey}, clickAction=${notificationClickAction.action}, data=$notificationData")

        val collapseKey = remoteMessage.collapseKey
        val channel = notificationClickAction.channel
        NotificationCompat.Builder(context, channel.id).apply {
            this.setSmallIcon(R.drawable.ic_notification)
            setColor(ContextCompat.getColor(context, R.color.colorAccessoryContrast))
            setPriority(importanceToPriority(channel.importance))
            setAutoCancel(true)
            setContentIntent(createPendingIntent(notificationData, notificationClickAction.action))
            setContentTitle(notification.title)
            setContentText(notification.body)
            setExtras(bundleOf(KEEP_NOTIFICATION_IN_FOREGROUND_KEY to true))
            // The collapse key is the tag and the id is fixed at 0, so a later message with the
            // same collapse key replaces this notification instead of stacking; messages without a
            // collapse key share the null tag and replace each other.
            notificationManager?.notify(collapseKey, 0, build())
                ?: run { Logger.warn("Couldn't access notification manager.") }
        }
        return true
    }

    /**
     * Registers only while signed-in operations are enabled, on the io scheduler. A Failure result
     * is logged as a warning, while a stream error is passed with its throwable to
     * logTokenSaveFailure and logged as an error.
     */
    override fun saveToken(token: String) {
        if (signedInOperationsEnabled) {
            notificationRepository.registerToken(token)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        when (result) {
                            is SaveTokenResult.Success -> Logger.debug("Saved new Firebase token $token")
                            is SaveTokenResult.Failure -> logTokenSaveFailure(token)
                        }
                    },
                    { throwable ->
                        logTokenSaveFailure(token, throwable)
                    }
                ).addTo(disposables)
        } else {
            Logger.debug("Ignore new Firebase Messaging token because signed in operations are disabled")
        }
    }

    /**
     * Builds one platform channel per configured NotificationChannel; with a null manager the
     * warning is logged once for each configured channel.
     */
    override fun createChannels() {
        notificationChannels.forEach {
            notificationManager?.apply {
                val channel = android.app.NotificationChannel(
                    it.id,
                    context.getString(it.nameStringResource),
                    importanceToImportance(it.importance)
                )
                // A missing resource id or an empty string leaves the platform's default
                // description.
                val description = it.descriptionStringResource?.let(context::getString)
                if (description?.isNotEmpty() == true) {
                    channel.description = description
                }
                // Vibration is only ever switched off here, never on; otherwise the platform
                // default stays.
                if (it.disableVibration) {
                    channel.enableVibration(false)
                }

                createNotificationChannel(channel)

            } ?: Logger.warn("Couldn't access notification manager.")
        }
    }

    /**
     * Posts under the hash of the event's channel id with no tag, so a new call for the same
     * channel replaces the previous notification. The built notification is returned even when the
     * manager is null.
     */
    override fun showNotification(
        title: String,
        body: String,
        actionTitle: String,
        notificationEvent: NotificationActionEvent,
        clickAction: NotificationActionEvent?,
        type: NotificationDismissal
    ): Notification {
        // Assigned once inside the builder block so it can be both posted and returned.
        val notification: Notification
        NotificationCompat.Builder(context, notificationEvent.channel.id).apply {
            setSmallIcon(R.drawable.ic_notification)
            setColor(ContextCompat.getColor(context, R.color.colorAccessoryContrast))
            setColorized(true)
            setPriority(importanceToPriority(notificationEvent.channel.importance))
            setContentTitle(title)
            setContentText(body)
            // Tapping sends the event's action with its tracking event stored under
            // TRACKING_EVENT_KEY.
            setContentIntent(
                createPendingIntent(
                    bundleOf(TRACKING_EVENT_KEY to notificationEvent.trackingEvent),
                    notificationEvent.action
                )
            )
            setAutoCancel(type.isDismissible)
            setOngoing(type.isOngoing)
            setSilent(type.isSilentNotification)

            // Adds one action button only when a click action is given; its intent carries no
            // extras, only that action.
            clickAction?.let {
                addAction(
                    NotificationCompat.Action.Builder(
                        0,
                        actionTitle,
                        createPendingIntent(null, it.action)
                    ).build()
                )
            }

            // The delete intent is a broadcast restricted to this package, so the deletionEvent's
            // action must be handled by a receiver rather than an activity.
            type.deletionEvent?.let {
                setDeleteIntent(
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(it.action).setPackage(context.packageName),
                        PENDING_INTENT_FLAGS
                    )
                )
            }

            notification = build()
            notificationManager?.notify(notificationEvent.channel.id.hashCode(), notification)
                ?: Logger.warn("Couldn't access notification manager.")
        }
        return notification
    }

    /**
     * mergeArray subscribes to both sources together, so disabling does not wait for the token
     * call to finish. Results are only logged and then dropped, and errors are logged and then
     * swallowed, so the returned Completable completes without error once both finish.
     */
    override fun notificationEvents(): Completable {
        return Completable.mergeArray(
            notificationRepository.observeToken()
                .doOnSuccess(TokenDeleteSuccessCallback(this))
                .doOnError(TokenDeleteErrorCallback(this))
                .ignoreElement()
                .onErrorComplete(),
            // Disables signed-in operations, so new tokens are no longer saved.
            Completable.fromAction(ForegroundResetTask(this))
        )
    }

    /**
     * Example: with channel A marked foreground and B not, active notifications on A, on B, and on
     * B with the keep flag end with only the plain B one cancelled. With the global setting on,
     * nothing is cancelled.
     */
    override fun cancelStaleForegroundNotifications() {
        if (configProvider.readValue(NotificationSettings.receiveAllNotificationsInForegroundSetting)) {
            return
        }
        val foreGroundNotificationChannels = notificationChannels.filter { it.receiveNotificationsInForeground }.map { it.id }
        // activeNotifications lists this app's own posted notifications. The warning fires when
        // the manager or that list is null, while an empty list simply cancels nothing.
        notificationManager?.activeNotifications?.asSequence()
            ?.filterNot { notification ->
                notification.notification.channelId in foreGroundNotificationChannels ||
                    notification.notification.extras.getBoolean(KEEP_NOTIFICATION_IN_FOREGROUND_KEY, false)
            }
            ?.forEach { cancelNotification(it.id, it.tag) }
            ?: Logger.warn("Couldn't access notification manager.")
    }

    /**
     * Tag and id must both match the posted notification: handleRemoteMessage uses the collapse
     * key as tag with id 0, and showNotification uses a null tag. A null manager is ignored
     * without a log.
     */
    override fun cancelNotification(notificationId: Int, tag: String?) {
        notificationManager?.cancel(tag, notificationId)
    }

    /**
     * The request code is always 0, and intents that differ only in extras count as the same
     * PendingIntent. So with FLAG_UPDATE_CURRENT, the newest extras replace earlier ones for every
     * notification using the same action.
     */
    private fun createPendingIntent(intentExtras: Bundle?, action: String) =
        PendingIntent.getActivity(
            context,
            0,
            Intent(action).apply {
                setPackage(context.packageName)
                intentExtras?.let { putExtras(it) }
            },
            PENDING_INTENT_FLAGS
        )

    companion object {
        const val TRACKING_EVENT_KEY = "io.jallalio.general.trackingEvent"

        // Android 12 and later require every PendingIntent to state its mutability;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching intent.
        private const val PENDING_INTENT_FLAGS =
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        /**
         * Marks notifications posted by handleRemoteMessage.
         * cancelStaleForegroundNotifications leaves notifications carrying this flag in place.
         */
        const val KEEP_NOTIFICATION_IN_FOREGROUND_KEY = "KEEP_NOTIFICATION_IN_FOREGROUND"

        // A Failure result is logged as a warning; a stream error is logged as an error with its
        // throwable.
        private fun logTokenSaveFailure(token: String, throwable: Throwable? = null) {
            val message = "Failed to save new Firebase token $token"
            if (throwable == null) {
                Logger.warn(message)
            } else {
                Logger.error(throwable, message)
            }
        }

        // Priority only matters on devices without notification channels; on newer ones the
        // channel's importance decides.
        private fun importanceToPriority(importance: NotificationImportance) =
            when (importance) {
                NotificationImportance.High -> NotificationCompat.PRIORITY_HIGH
                NotificationImportance.Default -> NotificationCompat.PRIORITY_DEFAULT
            }

        // Maps the same two levels onto platform channel importance. Because the when is used as a
        // value it must cover every NotificationImportance, so a new level fails to compile until
        // it is added here and above.
        private fun importanceToImportance(importance: NotificationImportance) = when(importance) {
            NotificationImportance.High -> NotificationManager.IMPORTANCE_HIGH
            NotificationImportance.Default -> NotificationManager.IMPORTANCE_DEFAULT
        }
    }
}
