/*
 * Describes one notification channel by id, importance, and its do-not-disturb, badge, vibration
 * and light flags.
 */
package notification.channel

data class ChannelSettings(
    val channelId: String,
    val importance: Int,
    val isCanBypassDnd: Boolean,
    val isCanShowBadge: Boolean,
    val isShouldVibrate: Boolean,
    val isShouldShowLights: Boolean
)
