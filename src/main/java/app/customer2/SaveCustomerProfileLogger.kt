/*
 * Logs a debug line when a profile update is subscribed; the Disposable argument is ignored.
 */
package app.customer2

import logging.Logger
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object SaveCustomerProfileLogger : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Logger.d("Saving customer profile on server")
    }
}
