package app.notification.ids

import java.util.concurrent.atomic.AtomicInteger

/**
 * Ids for the notifications the marketing SDK shows: each call gives a
 * new one.
 */
object NotificationIds {
    private val last = AtomicInteger()

    fun value(): Int = last.incrementAndGet()
}
