/*
 * Success callback for starting the SMS retriever; ignores the task result and passes the emitter
 * to skipIfReleased.
 */
package app.sms.receiver

import app.money.skipIfReleased
import io.reactivex.rxjava3.core.CompletableEmitter

internal class EmitterSuccessFunction(emitter: CompletableEmitter) : (Void?) -> Unit {

    private val emitter: CompletableEmitter = emitter

    override fun invoke(v: Void?) {
        emitter.skipIfReleased()
    }
}
