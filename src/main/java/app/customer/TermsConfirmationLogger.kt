/*
 * A doOnSubscribe consumer that logs a fixed message each time the terms confirmation is
 * subscribed. It is stateless, and its private constructor limits use to the single shared
 * INSTANCE.
 */
package app.customer

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal class TermsConfirmationLogger private constructor() : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Logger.log("Confirming terms and conditions on backend")
    }

    companion object {
        val INSTANCE = TermsConfirmationLogger()
    }
}
