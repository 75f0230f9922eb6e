/*
 * Holds the latest SMS code in a BehaviorSubject. submitCode pushes non-blank codes, and getCodes
 * pushes an empty Optional before starting the platform SMS retriever. debouncedCodes drops empty
 * values and emits only after 200 ms without a newer code.
 */
package app.sms.receiver

import app.util3.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

internal class SmsCodeSourceImpl(
    val smsRetrieverClientProvider: SmsRetrieverClientProvider,
    debounceScheduler: Scheduler,
) : SmsCodeSource {

    private val codeSubject = BehaviorSubject.create<Optional<String>>()

    /**
     * Example: if codes A and B arrive within 200 ms, only B is emitted.
     */
    override val debouncedCodes: Observable<Optional<String>> =
        codeSubject.filter(SmsRetrieverPredicate).debounce(200L, TimeUnit.MILLISECONDS, debounceScheduler)

    override fun submitCode(smsCode: String?) {
        // Null and blank codes are dropped here, so an empty Optional only enters through
        // getCodes.
        if (!smsCode.isNullOrBlank()) {
            codeSubject.onNext(Optional(smsCode))
        }
    }

    override fun getCodes(): Completable {
        // This runs when getCodes is called, not on subscribe. It replaces any earlier code, so a
        // new debouncedCodes subscriber gets no stale replay, because the predicate filters out
        // the empty value.
        codeSubject.onNext(Optional(null))
        // Completes once the retriever has started listening (then SmsBroadcastReceiver submits
        // the codes it receives); a failure to start is logged.
        return Completable.create { emitter ->
            smsRetrieverClientProvider.getClient().startSmsRetriever()
                .addOnSuccessListener(SuccessFailureListener(EmitterSuccessFunction(emitter)))
                .addOnFailureListener(SmsStartFailureListener(emitter))
        }
            .doOnComplete(SmsRetrieverStartListener())
            .doOnError(LogErrorConsumer)
    }
}
