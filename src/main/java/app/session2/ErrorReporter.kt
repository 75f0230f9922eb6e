package app.session2

import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Installs [RxErrorHandler] as RxJava's global error handler.
 */
class ErrorReporter {

    fun setup() {
        RxJavaPlugins.setErrorHandler(RxErrorHandler(this))
    }
}
