package app.sms.receiver

import app.sms.start.SmsRetrieverStarter
import app.util.rx.defaults.NoOpFunctions
import app.util.rx.scheduling.TaskScheduler
import app.util.rx.stream.DebouncedStream
import app.util.rx.stream.FilteredStream
import app.util.rx.subject.LatestValueSubject
import app.util.rx.task.EmitterTask
import app.util.rx.task.ObservedTask
import app.util3.Optional
import java.util.Objects
import java.util.concurrent.TimeUnit

internal class SmsCodeSourceImpl(
    val smsRetrieverClientProvider: SmsRetrieverClientProvider,
    debounceScheduler: TaskScheduler,
) : SmsCodeSource {

    private val codeSubject = LatestValueSubject<Optional<String>>(null)
    override val debouncedCodes: DebouncedStream<Optional<String>>

    init {
        val debouncedSubject = FilteredStream(codeSubject, SmsRetrieverPredicate)
        val unit = TimeUnit.MILLISECONDS
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(debounceScheduler, "scheduler is null")
        // A code is emitted only after 200 ms with no newer code; a burst of submissions yields
        // just the last one.
        debouncedCodes = DebouncedStream(
            debouncedSubject,
            200L,
            unit,
            debounceScheduler,
        )
    }

    /**
     * Null and blank codes are dropped, so only non-empty codes reach the subject.
     */
    override fun submitCode(smsCode: String?) {
        if (!smsCode.isNullOrBlank()) {
            val optionalCode = Optional(smsCode)
            codeSubject.publish(optionalCode)
        }
    }

    override fun getCodes(): ObservedTask {
        // Publishing an empty value first replaces any code left from an earlier run before the
        // retriever starts again.
        val optional = Optional<String>(null)
        codeSubject.publish(optional)
        val starter = SmsRetrieverStarter(this)
        val retrieverTask = EmitterTask(starter)
        val startedAction = SmsRetrieverStartedAction()
        val noOpConsumer = NoOpFunctions.CONSUMER
        // Two ObservedTask layers: the inner one adds SmsRetrieverStartedAction, the outer one
        // adds LogErrorConsumer, and the other callbacks do nothing.
        val startedTask = ObservedTask(retrieverTask, noOpConsumer, noOpConsumer, startedAction)
        return ObservedTask(startedTask, noOpConsumer, LogErrorConsumer, NoOpFunctions.ACTION)
    }
}
