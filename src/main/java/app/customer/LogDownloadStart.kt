/*
 * Receives the Disposable that doOnSubscribe passes, ignores it and only logs an info line about
 * downloading from the server.
 */
package app.customer

import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object LogDownloadStart : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.i("Downloading customer profile data from server")
    }
}
