package app.sms.receiver

import app.money.failIfActive
import app.tasks.FailureListener
import app.util.rx.emitter.CompletionEmitter
import app.util.rx.task.EmitterTask

/**
 * Turns a failure to start the SMS retriever into a failure of the EmitterTask.
 */
internal class SmsStartFailureListener(emitter: EmitterTask.TaskEmitter) : FailureListener {

    private val emitter: CompletionEmitter = emitter

    override fun onFailure(exception: Exception) {
        emitter.failIfActive(exception)
    }
}
