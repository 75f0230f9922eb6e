package app.session2

import app.navigation.Destination
import io.jallalio.neptune.lifecycle.AppLifecycleManagerImpl
import kotlin.system.exitProcess
import logging.Logger
import ui0.e_2

class CertificatePinningErrorHandler<T>(
    private val lifecycleManager: AppLifecycleManagerImpl
) : e_2<Unit> {

    override fun accept(it: Unit) {
        Logger.info("Certificate pinning failure happened, showing SecureConnectionError")
        with(lifecycleManager) {
            obveTecNavigator.navigate(
                context,
                Destination.SecureConnectionError.instance
            )
        }
        // Ends the process with status 0 right after requesting navigation, so nothing after this
        // call runs.
        exitProcess(0)
    }
}
