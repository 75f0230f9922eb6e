package remotelogging

import io.reactivex.rxjava3.functions.Supplier
import remotelog.LogSendResult

/**
 * The result of a batch that the authenticated client sent without error.
 */
class AuthedLogsSentSupplier : Supplier<LogSendResult> {
    override fun get(): LogSendResult = LogSendResult.Success
}

/**
 * The result of a batch that the unauthenticated client sent without error.
 */
class UnauthedLogsSentSupplier : Supplier<LogSendResult> {
    override fun get(): LogSendResult = LogSendResult.Success
}
