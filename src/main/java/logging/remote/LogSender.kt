/*
 * Declares a contract for sending a batch of logs, finishing asynchronously.
 */
package logging.remote

import io.reactivex.rxjava3.core.Completable
import io.jallalio.neptune.core.logging.client.model.Log

interface LogSender {
    fun send(logs: List<Log>): Completable
}
