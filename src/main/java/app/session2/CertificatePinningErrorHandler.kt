/*
 * Reacts to a certificate pinning failure signal by navigating to the secure connection error
 * screen and then ending the process.
 */
package app.session2

import io.reactivex.rxjava3.functions.Consumer

import app.navigation.Destination
import io.jallalio.neptune.lifecycle.AppLifecycleManagerImpl
import kotlin.system.exitProcess
import logging.Logger

class CertificatePinningErrorHandler(
    private val lifecycleManager: AppLifecycleManagerImpl
) : Consumer<Unit> {

    override fun accept(it: Unit) {
        Logger.info("Certificate pinning failure happened, showing SecureConnectionError")
        with(lifecycleManager) {
            obveTecNavigator.navigate(
                context,
                Destination.SecureConnectionError
            )
        }
        // Exits with status 0 right after the navigate call returns.
        exitProcess(0)
    }
}
