/*
 * Turns any error into a result value, so the stream ends with a result instead of failing.
 */
package pusher.storedmessages

import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessagesResult
import io.reactivex.rxjava3.functions.Function

class ErrorToResultMapper : Function<Throwable, GetStoredMessagesResult> {
    override fun apply(error: Throwable): GetStoredMessagesResult {
        return GetStoredMessagesResult.from(error)
    }
}
