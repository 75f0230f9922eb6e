package app.core.events

import android.database.Cursor
import dj0.b_2
import failures.FailureReason
import app.firebase.token.FirebaseTokenManager
import app.firebase.token.TokenResultListener
import si0.t_2
import java.util.concurrent.Executors

class FirebaseTokenEmitter(val target: Any) : t_2<Any>, mf.h_2.d_2, RetryQueue.Mapper<Cursor, Any> {

    /**
     * The token reaches the emitter only through TokenResultListener, on a new single-thread
     * executor.
     */
    override fun a(emitter: b_2.a_2<Any>) {
        with(target as FirebaseTokenManager) {
            messagingProvider.get().run {
                val instanceId = b
                // Without an instance id the token is fetched on the messaging executor
                val task = if (instanceId != null) {
                    instanceId.b()
                } else {
                    val completionSource = uf.h_2<String>()
                    h.execute(
                        androidx.fragment.app.h_2(1, this, completionSource)
                    )
                    completionSource.a
                }
                task.b(Executors.newSingleThreadExecutor(), TokenResultListener(emitter))
            }
        }
    }

    /**
     * Marks every row as failed with MAX_RETRIES_REACHED. Column 0 is the id and column 1 the
     * detail string.
     */
    override fun apply(from: Cursor): Any? {
        with(target as RetryQueue) {
            while (from.moveToNext()) {
                recordFailure(from.getInt(0), FailureReason.Kind.MAX_RETRIES_REACHED, from.getString(1))
            }
        }
        // Results are recorded on the target, so the return value is always null.
        return null
    }
}
