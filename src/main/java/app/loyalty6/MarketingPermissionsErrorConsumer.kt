/*
 * RxJava error handler that logs a failed marketing-permissions update as a warning, including the
 * throwable.
 */
package app.loyalty6

class MarketingPermissionsErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(value: Throwable) {
        timber.log.Timber.w(value, "Failed to update marketing permissions")
    }
}
