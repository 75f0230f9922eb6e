/*
 * Replaces any fetch failure with GetStoredMessagesResult.Error, dropping the throwable, so the
 * success handler logs it.
 */
package storedmessages

import io.jallalio.neptune.shared.pusher.client.http.model.GetStoredMessagesResult
import io.reactivex.rxjava3.functions.Function

internal class StoredMessagesErrorFallback : Function<Throwable, GetStoredMessagesResult> {
    override fun apply(t: Throwable): GetStoredMessagesResult = GetStoredMessagesResult.Error
}
