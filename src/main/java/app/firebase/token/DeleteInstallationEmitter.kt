package app.firebase.token

import app.outcome.Result
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.Executors

/**
 * Deletes the Firebase installation on the device.
 */
class DeleteInstallationEmitter(
    private val owner: FirebaseTokenManager
) : SingleOnSubscribe<Result> {

    override fun subscribe(emitter: SingleEmitter<Result>) {
        val installations = owner.firebaseInstallationsProvider.getInstallations()
        // Completion is handled on a shared single-thread executor, where InstallationDeleteListener
        // emits Success or Error.
        installations.delete()
            .addOnCompleteListener(listenerExecutor, InstallationDeleteListener(emitter))
    }

    private companion object {
        val listenerExecutor = Executors.newSingleThreadExecutor()
    }
}
