/*
 * Settings for a notification channel; its name and optional description are given as string
 * resource ids.
 */
package io.jallalio.neptune.contract.model

public data class NotificationChannel(
    val id: String,
    val nameStringResource: Int,
    val descriptionStringResource: Int?,
    val importance: NotificationImportance,
    val receiveNotificationsInForeground: Boolean,
    val disableVibration: Boolean = false,
)
