/*
 * Consumer for a push-token result: a Success is logged at debug level and a Failure at warning
 * level, and nothing else happens in either case.
 */
package app.notifications2

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import tokenresult.DeleteTokenResult

class TokenDeleteSuccessCallback(
    private val controller: NotificationControllerImpl
) : Consumer<DeleteTokenResult> {
    override fun accept(result: DeleteTokenResult) {
        when (result) {
            is DeleteTokenResult.Success -> Logger.debug("Deleted push token")
            is DeleteTokenResult.Failure -> Logger.warn("Failed to delete push token")
        }
    }
}
