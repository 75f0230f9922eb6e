package app.sms.receiver

import app.util.rx.stream.DebouncedStream
import app.util.rx.task.ObservedTask
import app.util3.Optional

/**
 * Accepts submitted SMS codes and exposes them again as a debounced stream.
 */
interface SmsCodeSource {
    fun submitCode(smsCode: String?)

    val debouncedCodes: DebouncedStream<Optional<String>>

    fun getCodes(): ObservedTask
}
