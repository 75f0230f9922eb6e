/*
 * Logs the Firebase token at info level when the registerToken chain is subscribed.
 */
package pushNotifications

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class SaveTokenLogger(private val token: String) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        Timber.i("Saving Firebase token $token")
    }
}
