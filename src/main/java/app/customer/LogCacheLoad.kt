/*
 * Receives the Disposable that doOnSubscribe passes, ignores it and only logs an info line about
 * loading from the local cache.
 */
package app.customer

import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

object LogCacheLoad : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.i("Loading customer profile data from local cache")
    }
}
