package io.jallalio.neptune.shared.paymentmethods.debug.ui

import java.util.concurrent.TimeUnit
import timeformat.formatMinutes

internal object SecondsToMinutesMapper : (Any?) -> Any? {

    override fun invoke(seconds: Any?): Any? {
        // Truncates toward zero, so 119 seconds gives 1 minute; null or a non-Number input throws.
        return TimeUnit.SECONDS.toMinutes(
            (seconds as Number).toLong(),
        ).formatMinutes()
    }
}
