package app.sms.receiver

import app.money.completeIfActive
import app.util.rx.emitter.CompletionEmitter
import app.util.rx.task.EmitterTask

/**
 * Completes the start task when the platform reports success; the Void result carries nothing and
 * is ignored.
 */
internal class EmitterSuccessFunction(emitter: EmitterTask.TaskEmitter) : (Void?) -> Unit {

    private val emitter: CompletionEmitter = emitter

    override fun invoke(v: Void?) {
        emitter.completeIfActive()
    }
}
