/*
 * Serves as a subscribe hook: updateMarketingPermissionsAsync passes the shared instance to
 * SingleDoOnSubscribe, so the log line appears when the request is subscribed.
 */
package app.customer

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class MarketingUpdateLogger : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.i("Updating marketing permissions on backend")
    }

    companion object {
        val instance = MarketingUpdateLogger()
    }
}
