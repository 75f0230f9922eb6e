package io.jallalio.neptune.shared.paymentmethods.debug.ui

import java.util.concurrent.TimeUnit

internal object SecondsToMinutesMapper : (Long) -> Int {

    override fun invoke(seconds: Long): Int {
        // Truncates toward zero, so 119 seconds gives 1 minute.
        return Math.toIntExact(TimeUnit.SECONDS.toMinutes(seconds))
    }
}
