package app.firebase.token

import app.outcome.Result
import si0.SingleEmitter
import si0.SingleOnSubscribe
import uf.Tasks
import java.util.concurrent.Executors

/**
 * Deletes the Firebase installation on the device.
 */
class DeleteInstallationEmitter(
    private val owner: FirebaseTokenManager
) : SingleOnSubscribe<Result> {
    override fun subscribe(emitter: SingleEmitter<Result>) {
        val installations = owner.firebaseInstallationsProvider.getInstallations()

        val callable = rj.f_2(installations)

        // The callable runs on installations.h. Completion is handled on a fresh single-thread
        // executor, where InstallationDeleteListener emits Success or Error.
        Tasks.call(installations.h, callable)
            .addOnCompleteListener(Executors.newSingleThreadExecutor(), InstallationDeleteListener(emitter))
    }
}
