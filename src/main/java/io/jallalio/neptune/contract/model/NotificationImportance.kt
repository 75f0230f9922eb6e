/*
 * The two importance levels a notification channel can be given.
 */
package io.jallalio.neptune.contract.model

public enum class NotificationImportance {
    High,
    Default,
}
