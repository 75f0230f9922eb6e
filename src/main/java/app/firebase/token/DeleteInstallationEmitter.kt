package app.firebase.token

import app.outcome.Result2 as Result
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
        // Completion is handled on a fresh single-thread executor, where InstallationDeleteListener
        // emits Success or Error.
        val executor = Executors.newSingleThreadExecutor()
        val listener = InstallationDeleteListener(emitter)
        installations.delete()
            .addOnCompleteListener(executor) { task ->
                try {
                    listener.onComplete(task)
                } finally {
                    executor.shutdown()
                }
            }
    }
}
