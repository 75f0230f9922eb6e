/*
 * Logs the Firebase token at info level when the unregisterToken chain is subscribed.
 */
package pushNotifications

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class DeleteTokenLogger(private val token: String) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        Timber.i("Deleting Firebase token $token")
    }
}
