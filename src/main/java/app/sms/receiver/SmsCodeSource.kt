/*
 * Contract for feeding received SMS codes in, reading them back debounced, and starting code
 * retrieval.
 */
package app.sms.receiver

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.util3.Optional

interface SmsCodeSource {
    fun submitCode(smsCode: String?)

    val debouncedCodes: Observable<Optional<String>>

    fun getCodes(): Completable
}
